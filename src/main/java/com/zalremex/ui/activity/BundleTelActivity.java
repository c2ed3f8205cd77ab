/*
 * Lets a user bind a phone number, or change one already bound, by confirming a 4-digit SMS code.
 * onClick checks the form and then either requests a code through sendVerifyCode or, when the
 * typed code equals the stored verifyCode, submits through bindNewTel. ApiRequest answers in
 * onResult with id 300 for the SMS send and 100 for the number change. SMS outcomes become handler
 * messages 0 or 1, and a successful change is written to the current user before the main activity
 * opens. Whether the user already has a number decides the layout and the validation path, and it
 * is checked again on every click.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.LoginUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class BundleTelActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {

    @Bind(R.id.view_Title)
    TitleView view_Title;
    @Bind(R.id.edit_old_tel)
    EditText edit_old_tel;
    @Bind(R.id.edit_new_tel)
    EditText edit_new_tel;
    @Bind(R.id.edit_pwd)
    EditText edit_pwd;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.bt_get_code)
    Button bt_get_code;
    @Bind(R.id.bt_bundle_submit)
    Button bt_bundle_submit;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * This holds the last code made by sendVerifyCode. It stays null until the first request, and
     * a submit before that only shows the "get a code first" toast.
     */
    private String verifyCode;
    /**
     * This holds the number sent by bindNewTel until the change request returns, so that onResult
     * can store it on the current user.
     */
    private String pendingTel = "";
    SmsCodeCountDownTimer helper;

    /**
     * Gets message 0 when the SMS reply carries respCode 000000, and message 1 for every other
     * outcome of request 300.
     */
    private Handler handler = new BundleTelSmsHandler(this);

    /**
     * The code comes from Math.round(nextDouble() * 10000), which gives 0 to 10000. For example,
     * 0.4567 gives "4567", which is kept, and a draw that rounds to 10000 is cut to "1000". A draw
     * of 0.05 gives "500", which is too short, so the method calls itself and draws again. Only a
     * 4-character code reaches the request.
     */
    private void sendVerifyCode(String tel) {
        // 生成4位短信验证码，位数不足时重新生成
        verifyCode = "" + Math.round(new SecureRandom().nextDouble() * 10000);
        if (verifyCode.length() > 4) {
            verifyCode = verifyCode.substring(0, 4);
        } else if (verifyCode.length() < 4) {
            sendVerifyCode(tel);
            return;
        }
        CommonUtil.showProgressDialog(BundleTelActivity.this, getString(R.string.loading) );
        // verifyCode now holds the code just sent, and onClick compares the typed code against it.
        // A second request replaces it, so only the newest code is accepted. The progress dialog
        // stays up until onResult case 300 or onFailure dismisses it.
        ApiRequest.getInstance(getApplicationContext()).sendSmsCode(BundleTelActivity.this, tel, "YOUR_APP_ID", verifyCode, 300);
    }

    @Override
    public void onCode(int id) {

    }

    /**
     * Every request this activity starts fails through here, whether it is the SMS send or the
     * number change. Each ends with the dialog dismissed and a default toast.
     */
    @Override
    public void onFailure(com.a.a.c.b error, String msg, int id) {
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
    }

    @Override
    public void onSuccess(ResponseData data, int id) {

    }

    @Override
    public void onResult(ResponseData data, int id) {
        // The ids match those passed to ApiRequest: 100 from bindNewTel and 300 from
        // sendVerifyCode.
        switch (id) {
            case 100:
                if (data.isSuccess()) {
                    // This check runs before setTel, so it sees whether the user had a number
                    // before this change. That picks the "changed" message over the "bound" one.
                    if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getTel())) {
                        ToastUtils.showShortToast(getString(R.string.success_to_change_tel));
                    } else {
                        ToastUtils.showShortToast(getString(R.string.success_to_bind_tel));
                    }
                    TApplication.getCurrentUser().setTel(pendingTel);
                    ThreadPoolRunner.execute(new BundleTelBackgroundTask(this));
                    IntentUtil.startMainActivity(BundleTelActivity.this);
                } else {
                    // Status 310 opens a TokenDialog whose positive button is handled by
                    // LogoutConfirmClickListener2. The server message is toasted on every failed
                    // change, with or without the dialog.
                    if (data.getStatus().equals("310")) {
                        final TokenDialog dialog = new TokenDialog(this);
                        dialog.setOnPositiveListener(new LogoutConfirmClickListener2(this, dialog));
                        dialog.show();
                    }
                    ToastUtils.showShortToast(data.getMessage());
                }
                break;
            case 300:
                CommonUtil.dismissProgressDialog();
                // A failed request skips body parsing and goes straight to message 1.
                if (!data.isSuccess()) {
                    handler.sendEmptyMessage(1);
                    return;
                }
                // Success needs a non-empty body shaped like {"resp":{"respCode":"000000"}}. A
                // missing resp, a different code, or JSON that cannot be parsed all send message
                // 1.
                if (data.getBody() != null && data.getBody().length() > 0) {
                    try {
                        JSONObject resObj = new JSONObject(data.getBody());
                        if (resObj.has("resp")) {
                            JSONObject resp = resObj.getJSONObject("resp");
                            if (resp.has("respCode") && resp.getString("respCode").equals("000000")) {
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
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bundle_tel;
    }

    @Override
    protected void initViews() {
        view_Title.setTextBack();
        bt_get_code.setOnClickListener(this);
        bt_bundle_submit.setOnClickListener(this);

        // This is the same already-bound test used in onClick and onResult: logged in, a current
        // user, and a non-empty tel. The old-number field shows only when it passes.
        if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getTel())) {
            edit_old_tel.setVisibility(View.VISIBLE);
            tv_title.setText(getString(R.string.title_update_tel));
        } else {
            edit_old_tel.setVisibility(View.GONE);
            tv_title.setText(getString(R.string.bundle_tel));
        }
        edit_old_tel.addTextChangedListener(new BundleTelSixCodeWatcher(this));
        edit_new_tel.addTextChangedListener(new BundleTelFourCodeWatcher(this));
        edit_code.addTextChangedListener(new BundleTelFourCodeWatcherAlt(this));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Fills in the old number from the current user, so a change only needs the new number,
        // the code and the password.
        if (edit_old_tel != null) {
            if (TApplication.getCurrentUser() != null && !StringUtils.isEmptyOrNull(TApplication.getCurrentUser()
                    .getTel()
            )) {
                edit_old_tel.setText(TApplication.getCurrentUser().getTel());
            }
        }
    }

    private void bindNewTel(String newTel, String pwd) {
        // pendingTel is set even when there is no current user. In that case no request is made,
        // so onResult is never called for it.
        pendingTel = newTel;
        if (TApplication.getCurrentUser() != null) {
            ApiRequest.getInstance(getApplicationContext()).changeTel(BundleTelActivity.this, TApplication.getCurrentUser()
                    .getUid(), newTel, pwd, 100);
        }
    }

    @Override
    public void onClick(View v) {
        String newTel;
        String code;
        switch (v.getId()) {
            case R.id.bt_get_code:
                // On the change path the checks run in order, and only the first failure is
                // toasted: old number format, password present, new number format, then the two
                // numbers differ.
                if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getTel())) { // 用户已绑定手机号,则换绑
                    String oldTel = edit_old_tel.getText().toString();
                    newTel = edit_new_tel.getText().toString();
                    String pwd = edit_pwd.getText().toString().trim();
                    if (StringUtils.isEmptyOrNull(oldTel) || !CommonUtil.isPlateNumberPhone(oldTel)) {
                        ToastUtils.showShortToast(getString(R.string.error_old_tel_format));
                    } else if (StringUtils.isEmptyOrNull(pwd)) {
                        ToastUtils.showShortToast("请输入密码");
                    } else if (StringUtils.isEmptyOrNull(newTel) || !CommonUtil.isPlateNumberPhone(newTel)) {
                        ToastUtils.showShortToast(getString(R.string.error_new_tel_format));
                    } else if (oldTel.equals(newTel)) {
                        ToastUtils.showShortToast(getString(R.string.old_new_tel_equal));
                    } else if (!StringUtils.isEmptyOrNull(newTel) && StringUtils.isPhoneNumber(newTel)) {
                        // Reached only when isPhoneNumber also accepts the new number. Otherwise
                        // the click shows no toast and sends no code.
                        sendVerifyCode(newTel);
                    }
                } else { // 未绑定手机号,则绑定
                    newTel = edit_new_tel.getText().toString();
                    if (StringUtils.isEmptyOrNull(newTel) || !CommonUtil.isPlateNumberPhone(newTel)) {
                        ToastUtils.showShortToast(getString(R.string.error_new_tel_format));
                    } else if (!StringUtils.isEmptyOrNull(newTel) && StringUtils.isPhoneNumber(newTel)) {
                        // Same as the change path: a number that passes isPlateNumberPhone but
                        // fails isPhoneNumber sends nothing and shows no message.
                        sendVerifyCode(newTel);
                    }
                }
                break;
            case R.id.bt_bundle_submit:
                if (LoginUtil.isLoggedIn() && TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getTel())) { // 用户已绑定手机号,则换绑
                    String oldTel = edit_old_tel.getText().toString();
                    newTel = edit_new_tel.getText().toString();
                    code = edit_code.getText().toString();
                    String pwd = edit_pwd.getText().toString().trim();

                    // On change submit, both numbers must pass isPlateNumberPhone and differ. Then
                    // a code must have been requested and the typed code must equal verifyCode
                    // exactly. The trimmed password is passed on as typed.
                    if (!StringUtils.isEmptyOrNull(oldTel) && CommonUtil.isPlateNumberPhone(oldTel)) {
                        if (!StringUtils.isEmptyOrNull(newTel) && CommonUtil.isPlateNumberPhone(newTel)) {
                            if (oldTel.equals(newTel)) {
                                ToastUtils.showShortToast(getString(R.string.old_new_tel_equal));
                            } else {
                                if (StringUtils.isEmptyOrNull(verifyCode)) {
                                    ToastUtils.showShortToast(getString(R.string.toast_get_short_code));
                                } else if (!StringUtils.isEmptyOrNull(code) && verifyCode.equals(code)) {
                                    // For example, with verifyCode "4567", typing "4567" submits,
                                    // while typing "456" or "4568" shows the wrong-code toast.
                                    bindNewTel(newTel, pwd);
                                } else {
                                    ToastUtils.showShortToast(getString(R.string.error_code));
                                }
                            }
                        } else {
                            ToastUtils.showShortToast(getString(R.string.error_tel_format));
                        }
                    } else {
                        ToastUtils.showShortToast(getString(R.string.error_tel_format));
                    }
                } else {
                    newTel = edit_new_tel.getText().toString();
                    code = edit_code.getText().toString();
                    String pwd = edit_pwd.getText().toString().trim();
                    // On bind submit the code check is the same as on the change path, with no old
                    // number involved.
                    if (!StringUtils.isEmptyOrNull(newTel) && CommonUtil.isPlateNumberPhone(newTel)) {
                        if (StringUtils.isEmptyOrNull(verifyCode)) {
                            ToastUtils.showShortToast(getString(R.string.toast_get_short_code));
                        } else if (!StringUtils.isEmptyOrNull(code) && verifyCode.equals(code)) {
                            bindNewTel(newTel, pwd);
                        } else {
                            ToastUtils.showShortToast(getString(R.string.error_code));
                        }
                    } else {
                        ToastUtils.showShortToast(getString(R.string.error_tel_format));
                    }
                }
                break;
        }
    }

}
