/*
 * Runs the first step of password recovery: the user enters a phone number, and pressing the enter
 * button starts a chain of network requests whose results all come back through onResult, told
 * apart by request code. If no key is stored in preferences, a key request (200) runs first, then
 * a registration check (300), and only a non-success check leads to a locally made four-digit code
 * being sent by SMS (100). The result of the SMS request goes to the handler as message 0 or 1.
 * The phone and code fields carry state from one step to the next.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.KeyboardView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class FindPasswordActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {

	@Bind(R.id.btn_enter)			Button btn_enter;
	@Bind(R.id.titleview) 			TitleView titleview;
	@Bind(R.id.editText)			EditText editText;
	@Bind(R.id.linear_bottom)		LinearLayout linear_bottom;
	@Bind(R.id.keyboardView)		KeyboardView keyboardView;

	/**
	 * Set only when onClick sends the key request; the 200 branch ignores results while this is
	 * false and clears it in both outcomes.
	 */
	private boolean requestingKey = false;			//是否正在获取key
	String phone;
	String code;               				//验证码

	// 验证码请求
	private Handler handler = new SmsCodeSendHandler(this);

	@Override
	public void onCode(int intCode) {
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
		// Every failed request, whatever its request code, reaches the handler as message 1, and
		// the progress dialog from onClick is closed.
		handler.sendEmptyMessage(1);
		CommonUtil.dismissProgressDialog();
	}

	@Override
	public void onSuccess(ResponseData data, int requestCode) {
	}

	@Override
	public void onResult(ResponseData data, int requestCode) {
		switch (requestCode){
			case 200:
				if(requestingKey){
					if(data.isSuccess()){
						// Once the key arrives, the flow goes on as if a key had already been
						// stored, using the phone number saved in onClick.
						ApiRequest.getInstance(getApplicationContext()).checkRegistered(this, phone, 300);
						requestingKey = false;
					}else{
						ToastUtils.showDefaultToast();
						CommonUtil.dismissProgressDialog();
						requestingKey = false;
					}
				}
				break;

			case 300:
				// Only a non-success check result goes on to send a code; a successful one ends
				// the flow and shows the server's message.
				if(!data.isSuccess()){
					sendVerifyCode();
				}else {
					CommonUtil.dismissProgressDialog();
					ToastUtils.showLongToast(FindPasswordActivity.this, data.getMessage());
				}
				break;

			case 100:
				// Message 0 is sent only when the body parses as JSON with a resp object whose
				// respCode equals "000000". An empty body, a missing field, another code or a
				// parse error all send message 1.
				if (data.isSuccess()) {
					if (data.getBody() != null && data.getBody().length() > 0) {
						try {
							JSONObject jsonObject = new JSONObject(data.getBody());
							if (jsonObject.has("resp")) {
								JSONObject jsonObject1 = jsonObject.getJSONObject("resp");
								if (jsonObject1.has("respCode") && jsonObject1.getString("respCode").equals("000000")) {
									handler.sendEmptyMessage(0);
								} else {
									handler.sendEmptyMessage(1);
								}
							} else {
								handler.sendEmptyMessage(1);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(1);
						}
					} else {
						handler.sendEmptyMessage(1);
					}
				} else {
					handler.sendEmptyMessage(1);
				}
				break;
		}
	}

	/** 发送验证码 **/
	final void sendVerifyCode(){
		// nextDouble is in [0,1), so the rounded value runs from 0 to 10000. For example, 0.45671
		// gives 4567, which is used as is. 0.99996 rounds to 10000 and is cut to "1000". 0.0812
		// gives 812, which has only three digits, so a new value is drawn by recursion.
		code = "" + Math.round(new SecureRandom().nextDouble() * 10000);
		if(code.length() > 4){
			code = code.substring(0, 4);
		}else if(code.length() < 4){
			sendVerifyCode();
			return;
		}
		ApiRequest.getInstance(getApplicationContext()).sendSmsCode(this, phone, "14988", code, 100);
	}

	/**
	 * Enabled state and text colour always change together, so the button never looks pressable
	 * while it is disabled.
	 */
	void setEnterEnabled(boolean enabled) {
		if (enabled) {
			btn_enter.setEnabled(true);
			btn_enter.setTextColor(getResources().getColor(R.color.white));
		} else {
			btn_enter.setEnabled(false);
			btn_enter.setTextColor(getResources().getColor(R.color.register_request_empty));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.find_name_layout;
	}

	@Override
	protected void initViews() {
		linear_bottom.setVisibility(View.GONE);
		btn_enter.setText(R.string.register_title1);
		btn_enter.setOnClickListener(this);
		editText.setOnClickListener(this);
		titleview.setTextBack();
		// Both the text watcher and the custom keyboard listener get this activity so they can act
		// on its fields.
		editText.addTextChangedListener(new PhoneTextWatcher(this));
		keyboardView.setOnKeyboardListener(new PasswordKeyboardListener(this));
	}

	@Override
	protected void initData() {
		// The enter button starts disabled and stays that way until setEnterEnabled(true) is
		// called.
		setEnterEnabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.register_btn_enter:
				// The number is read once and kept in phone, because the 300 request that follows
				// a key fetch runs later from onResult.
				phone = editText.getText().toString();			// 获取手机号
				CommonUtil.showProgressDialog(FindPasswordActivity.this, getString(R.string.common_loading));
				// 获取key
				if(!TextUtils.isEmpty(PrefsUtil.getString(TApplication.context.getString(R.string.common_key), ""))){
					ApiRequest.getInstance(getApplicationContext()).checkRegistered(this, phone, 300);
				}else{
					Logger.logDefault("还没有成功获取key");
					requestingKey = true;
					ApiRequest.getInstance(getApplicationContext()).getKey(this, 200);
				}
				break;

			case R.id.register_edit:
				// Each tap on the input flips the custom keyboard between shown and gone.
				ScreenUtil.setAdjustResize(false, this);
				if(keyboardView.isShown()){
					keyboardView.setVisibility(View.GONE);
				}else{
					keyboardView.setVisibility(View.VISIBLE);
				}
				break;
		}
	}
}
