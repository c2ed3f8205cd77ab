/*
 * Second registration step: checks a four-digit code typed on an in-app keypad against the code
 * passed in by the caller. initListeners reads the phone and the expected code from the intent
 * extras. initData starts a 60-second countdown, and submit compares the four digit TextViews with
 * that code. A match opens RegisterDataActivity for result with request code 10, and a RESULT_OK
 * from it is passed back up as this screen closes. Resending draws a new code and sends it from a
 * background thread.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class RegisterCodeActivity extends BaseSwipeActivity implements View.OnClickListener {
    @Bind(R.id.btn_submit)
    Button btn_submit;

    @Bind(R.id.titleview)
    TitleView titleview;

    @Bind(R.id.txt_reset)
    TextView txt_reset;
    @Bind(R.id.keyboard_code)
    KeyboardView keyboardView;

    @Bind(R.id.txt_one)
    TextView txt_one;
    @Bind(R.id.view_one)
    View view_one;

    @Bind(R.id.txt_two)
    TextView txt_two;
    @Bind(R.id.view_two)
    View view_two;

    @Bind(R.id.txt_three)
    TextView txt_three;
    @Bind(R.id.view_three)
    View view_three;

    @Bind(R.id.txt_four)
    TextView txt_four;
    @Bind(R.id.view_four)
    View view_four;

    ResendCountDownTimer2 countDownTimer;

    /**
     * Starts false, so resend clicks do nothing until it is set true elsewhere; onClick only reads
     * it.
     */
    boolean canResend = false;

    Handler handler = new SendSmsCodeHandler(this);
    /**
     * Filled from the "phone" and "code" extras; each resend replaces verifyCode, so an older code
     * stops matching.
     */
    String phone, verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void initViews() {
        setSubmitEnabled(false);
        titleview.setTextBack();
        btn_submit.setOnClickListener(this);
        txt_reset.setOnClickListener(this);
        keyboardView.setOnKeyboardListener(new RegisterCodeKeyboardListener(this));
    }

    @Override
    protected void initData() {
        // 60 * 1000 ms in all with 1000 ms ticks gives up to 60 ticks; the timer is given this
        // activity.
        countDownTimer = new ResendCountDownTimer2(this, 60 * 1000, 1000);
        countDownTimer.start();

    }

    @Override
    protected void initListeners() {
        if (getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("phone");
            verifyCode = getIntent().getExtras().getString("code");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_code_txt_reset:
                if (canResend) {
                    generateVerifyCode();
                }
                break;
            case R.id.register_code_btn_submit:
                // Joined in order one to four, so boxes showing 1, 2, 3, 4 give "1234"; an empty
                // box makes the string shorter, so it cannot match a four-character code.
                String text = txt_one.getText().toString() + txt_two.getText().toString() + txt_three.getText().toString() + txt_four.getText().toString();
                // With no extras verifyCode stays null and every attempt fails here.
                if (verifyCode != null && verifyCode.equals(text)) {
                    Toast.makeText(this, "验证成功", Toast.LENGTH_SHORT).show();
                    txt_reset.setText(String.format(getString(R.string.verification_code_resend), "" + phone));
                    countDownTimer.cancel();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    IntentUtil.startActivityForResult(this, RegisterDataActivity.class, bundle, 10);
                } else {
                    Toast.makeText(this, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            btn_submit.setEnabled(true);
            btn_submit.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_submit.setEnabled(false);
            btn_submit.setTextColor(getResources().getColor(R.color.register_code_text));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching an activity that is being destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    // Retries until a four-digit code is produced
    private void generateVerifyCode() {
        // Drawn as in the first step: 0.5678 gives "5678", 0.0432 gives "432" and is drawn again,
        // and 10000 is cut to "1000".
        verifyCode = "" + Math.round(new SecureRandom().nextDouble() * 10000);
        if (verifyCode.length() > 4) {
            verifyCode = verifyCode.substring(0, 4);
        } else if (verifyCode.length() < 4) {
            generateVerifyCode();
            return;

        }
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        // The progress dialog is shown before the send starts off the main thread.
        new Thread(new SendSmsCodeRunnable(this)).start();

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                IntentUtil.finishActivity(this);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
