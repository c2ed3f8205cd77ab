/*
 * First step of phone-number registration: the user types a number on an in-app keypad, agrees to
 * the licence and submits. Submitting requests a key if none is stored, then asks the server
 * whether the number can be registered, then draws a random four-digit code and asks the server to
 * send it by SMS. All replies arrive in onResult, told apart by request codes 200, 100 and 300.
 * The SMS reply is passed to handler as message 0 or 1. waitingForKey and phone carry state from a
 * click to the later replies.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.KeyboardView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class RegisterActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {
    @Bind(R.id.btn_enter)
    Button btn_enter;
    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.editText)
    EditText editText;


    @Bind(R.id.tv_check_licence)
    TextView tv_check_licence;

    @Bind(R.id.keyboard)
    KeyboardView keyboardView;

    @Bind(R.id.linear_construct)
    LinearLayout linear_construct;


    /**
     * Set only when a submit finds no stored key, so that the 200 branch of onResult goes on to
     * the registration check; it is cleared on either outcome. While it is false, a key reply
     * (such as the one from initData) does nothing here.
     */
    private boolean waitingForKey = false;
    /**
     * Receives message 0 when the SMS send reply carries respCode "000000" and message 1 for every
     * other outcome of request 300.
     */
    private Handler handler = new RegisterMessageHandler(this);

    /**
     * phone is read at submit time and reused by the later check and SMS requests; verifyCode
     * holds the last code drawn by generateVerifyCode.
     */
    String phone, verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        titleview.setTextBack();

        btn_enter.setOnClickListener(this);
        editText.setOnClickListener(this);
        tv_check_licence.setSelected(true);
        tv_check_licence.setOnClickListener(this);
        linear_construct.setOnClickListener(this);
        editText.addTextChangedListener(new PhoneTextWatcher(this));
        keyboardView.setOnKeyboardListener(new RegisterKeyboardListener(this));
    }

    @Override
    protected void initData() {
        // Asks for a key as soon as the screen opens, tagged 200; its reply only has an effect if
        // a submit is already waiting for it.
        ConnEquipmentUtil.waitForNetwork(false);
        ApiRequest.getInstance(getApplicationContext()).getKey(this, 200);
        setSubmitEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the in-app keypad if it is showing, and only leaves the screen on a
        // later press.
        if (keyboardView.isShown()) {
            keyboardView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_btn_enter:
                // Submit is refused until the licence TextView is selected; it starts selected in
                // initViews and each click on it flips the state.
                if (tv_check_licence.isSelected()) {
                    phone = editText.getText().toString();
                    // The progress dialog stays up across the chained requests and is closed by
                    // onFailure, by a failed key or check reply, or when the SMS reply arrives.
                    CommonUtil.showProgressDialog(RegisterActivity.this, getString(R.string.loading));

//                    判断是否成功获取key
                    if (TextUtils.isEmpty(PrefsUtil.getString(TApplication.context.getString(R.string.key), ""))) {
                        Logger.logDefault("还没有成功获取key");
                        waitingForKey = true;
                        ApiRequest.getInstance(getApplicationContext()).getKey(this, 200);
                    } else {
                        ApiRequest.getInstance(getApplicationContext()).checkRegistered(this, phone, 100);
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "必须同意示例软件许可及服务协议才能继续操作", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.register_edit:
                // Turns off the system soft keyboard so only the in-app keypad edits the number,
                // then toggles the keypad.
                ScreenUtil.setSystemKeyboardEnabled(false, this);
                if (keyboardView.isShown()) {
                    keyboardView.setVisibility(View.GONE);
                } else {
                    keyboardView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_check_licence:
                if (tv_check_licence.isSelected()) {
                    tv_check_licence.setSelected(false);
                } else {
                    tv_check_licence.setSelected(true);
                }
                break;
            case R.id.register_linear_construct:
                IntentUtil.startActivity(this, RegisterStatementActivity.class);
                break;
        }
    }

    /**
     * Package-private so other classes in this package can switch the button; the disabled state
     * also swaps white text for the theme colour.
     */
    void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            btn_enter.setEnabled(true);
            btn_enter.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_enter.setEnabled(false);
            btn_enter.setTextColor(getResources().getColor(R.color.login_theme_color));
        }
    }


    @Override
    public void onFailure(com.a.a.c.b error, String message, int requestCode) {
        // Any failed request closes the progress dialog whatever its code, so a broken chain does
        // not leave the dialog open.
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
    }

    @Override
    public void onCode(int code) {

    }

    @Override
    public void onSuccess(ResponseData result, int requestCode) {

    }


    // 200: key request, 100: registration check, 300: SMS code sending
    @Override
    public void onResult(ResponseData resultObj, int requestCode) {
        // Each case carries the submit chain forward: 200 leads to 100, and a successful 100 leads
        // to generateVerifyCode and so to 300.
        switch (requestCode) {
            case 200:
                if (waitingForKey) {
                    if (resultObj.isSuccess()) {
                        ApiRequest.getInstance(getApplicationContext()).checkRegistered(this, phone, 100);
                        waitingForKey = false;
                    } else {
                        ToastUtils.showDefaultToast();
                        CommonUtil.dismissProgressDialog();
                        waitingForKey = false;
                    }
                }
                break;
            case 100:
                // A failed check closes the dialog and shows the server's message; status "310"
                // also opens a TokenDialog whose positive button uses RegisterExitClickListener.
                if (resultObj.isSuccess()) {
                    generateVerifyCode();
                } else {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showLongToast(this, resultObj.getMessage());
                    if (resultObj.getStatus().equals("310")) {
                        TokenDialog dialog = new TokenDialog(this);
                        dialog.setOnPositiveListener(new RegisterExitClickListener(this, dialog));
                        dialog.show();
                    }
                }
                break;
            case 300:
                CommonUtil.dismissProgressDialog();
                if (resultObj.isSuccess()) {
                    // The send counts as done only when the body parses as JSON with a "resp"
                    // object whose respCode is "000000"; an empty body, a missing field or a
                    // JSONException all lead to message 1.
                    if (resultObj.getBody() != null && resultObj.getBody().length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultObj.getBody());
                            if (jsonObject.has("resp")) {
                                JSONObject jresp = jsonObject.getJSONObject("resp");
                                if (jresp.has("respCode") && jresp.getString("respCode").equals("000000")) {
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

    // Retries until a four-digit code is produced
    private void generateVerifyCode() {
        // nextDouble lies in [0,1), so the rounded value runs from 0 to 10000. For 0.5678 the code
        // is "5678" and is sent; 0.0432 gives "432", three digits, so a new value is drawn; only
        // 10000 has five digits and is cut to "1000".
        verifyCode = "" + Math.round(new SecureRandom().nextDouble() * 10000);
        if (verifyCode.length() > 4) {
            verifyCode = verifyCode.substring(0, 4);
        } else if (verifyCode.length() < 4) {
            generateVerifyCode();
            return;

        }
        // Sends the SMS request for the saved phone with the fixed second argument and the new
        // code, tagged 300.
        ApiRequest.getInstance(getApplicationContext()).sendSmsCode(this, phone, "14988", verifyCode, 300);

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from request code 10 is passed up to this activity's caller and this screen
        // closes too, so a finished registration unwinds the chain.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                IntentUtil.finishActivity(this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
