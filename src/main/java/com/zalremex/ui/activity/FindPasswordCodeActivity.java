/*
 * Second step of password recovery: receives the phone number and the expected code from the
 * launching intent, builds the entered code from four digit views and compares it with the
 * expected code on submit. initData starts a one-minute countdown with one-second ticks, which is
 * cancelled on a match and in onDestroy. The reset text asks for a new code only while canResend
 * is true, and that code is sent from a background thread.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.KeyboardView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;

import java.security.SecureRandom;

public class FindPasswordCodeActivity extends BaseSwipeActivity implements View.OnClickListener{
	@Bind(R.id.btn_submit)			Button btn_submit;
	@Bind(R.id.titleview)			TitleView titleview;
	@Bind(R.id.txt_reset)			TextView txt_reset;
	@Bind(R.id.keyboardView_code)	KeyboardView keyboardView;

	@Bind(R.id.txt_one)				TextView txt_one;
	@Bind(R.id.view_one)			View view_one;
	@Bind(R.id.txt_two)				TextView txt_two;
	@Bind(R.id.view_two)			View view_two;
	@Bind(R.id.txt_three)			TextView txt_three;
	@Bind(R.id.view_three)			View view_three;
	@Bind(R.id.txt_four)			TextView txt_four;
	@Bind(R.id.view_four)			View view_four;

	/**
	 * Created in initData; onDestroy calls cancel on it, so it must already exist by the time the
	 * activity is destroyed.
	 */
	ResendCountDownTimer countDownTimer;

	String phone;
	String code;

	/**
	 * Starts false, so the reset text does nothing until canResend is set to true.
	 */
	boolean canResend = false;

	void setSubmitEnabled(boolean enabled) {
		if (enabled) {
			btn_submit.setEnabled(true);
			btn_submit.setTextColor(getResources().getColor(R.color.white));
		} else {
			btn_submit.setEnabled(false);
			btn_submit.setTextColor(getResources().getColor(R.color.register_request_empty));
		}
	}

	private void resendCode(){
		// Uses the same four-digit rule as the first screen. For example, 0.3 gives "3000",
		// 0.99996 gives 10000, which is cut to "1000", and 0.0004 gives "4", which is drawn again.
		code = "" + Math.round(new SecureRandom().nextDouble() * 10000);
		if(code.length() > 4){
			code = code.substring(0, 4);
		}else if(code.length() < 4){
			resendCode();
			return;
		}
		CommonUtil.showProgressDialog(FindPasswordCodeActivity.this, getString(R.string.common_loading));
		// The request runs on a new thread so the UI thread stays free while the progress dialog
		// shows.
		new Thread(new SmsCodeRequestRunnable(FindPasswordCodeActivity.this)).start();
	}

	Handler handler = new CountdownStartHandler(FindPasswordCodeActivity.this);

	@Override
	protected int getLayoutId() {
		return R.layout.find_code_layout;
	}

	@Override
	protected void initViews() {
		setSubmitEnabled(false);
		btn_submit.setOnClickListener(this);
		txt_reset.setOnClickListener(this);
		titleview.setTextBack();
		keyboardView.setOnKeyboardListener(new PasswordCodeKeyboardListener(this));
	}

	//开始倒计时
	@Override
	protected void initData() {
		// Counts 60000 ms in 1000 ms steps, which is sixty one-second ticks.
		countDownTimer = new ResendCountDownTimer(this, DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
		countDownTimer.start();
	}

	@Override
	protected void initListeners() {
		// Without extras, phone and code stay null, and every submit then shows the failure toast
		// because code is null.
		if(this.getIntent().getExtras() != null){
			this.phone = this.getIntent().getExtras().getString("phone");
			this.code = this.getIntent().getExtras().getString("code");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.register_code_btn_submit:
				// Joins the four digit views in order; for example "1", "2", "3", "4" gives
				// "1234", which must equal code exactly.
				String codeTemp = txt_one.getText().toString() + txt_two.getText().toString() + txt_three.getText().toString() + txt_four.getText().toString();

				if(code != null && code.equals(codeTemp)){
					Toast.makeText(this, "验证成功", Toast.LENGTH_SHORT).show();

					txt_reset.setText(String.format(getString(R.string.login_title2_1), phone+""));
					// 关闭定时器
					countDownTimer.cancel();
					//跳转到设置密码界面
					Bundle bundle = new Bundle();
					bundle.putString("phone", phone);
					// Only the phone number is passed to the new-password screen; the code is not
					// passed on.
					IntentUtil.startActivity(FindPasswordCodeActivity.this, FindPasswordNewActivity.class, bundle);

				}else{
					Toast.makeText(this, "验证失败", Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.register_code_txt_reset:
				if(canResend){
					resendCode();
				}
				break;

		}
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before super.onDestroy, so no more ticks run against this
		// activity once it is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}

}
