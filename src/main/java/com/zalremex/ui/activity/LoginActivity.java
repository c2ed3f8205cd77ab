/*
 * Runs the login screen: it checks a phone number and password, hashes the password with MD5 and
 * sends it through ApiRequest. Results come back through the ResultListener callbacks, told apart
 * by request type: 200 is the key fetch and 100 is the login. A login needs a stored login key.
 * initData always asks for one, and if the user submits before it exists, loginWithCredentials
 * sets loginInProgress and asks again, so onResult resumes the login once the key arrives. On
 * success the typed credentials are saved to preferences and copied onto the returned user, the
 * current user is set before a background task runs, and MainActivity replaces this screen.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.Md5Util;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

public class LoginActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {
    @Bind(R.id.titleview)
    TitleView       titleview;
    @Bind(R.id.et_tel_number)
    EditText        etTelNumber;
    @Bind(R.id.et_login_pwd)
    EditText        etLoginPwd;
    @Bind(R.id.im_upwd_eye)
    ImageView       imgUpwdEye;
    @Bind(R.id.im_upwd_delete)
    ImageView       imgUpwdDelete;
    @Bind(R.id.tv_forget_pwd)
    TextView        tvForgetPwd;
    @Bind(R.id.bt_login_submit)
    Button          btLoginSubmit;
    @Bind(R.id.im_tel_number_del)
    ImageView       imTelNumberDel;
    @Bind(R.id.login_register)
    TextView        loginRegister;
    /**
     * True while the password field masks its input; each tap on the eye icon flips it.
     */
    private boolean passwordHidden  = true;
    private String  telNumberCache  = "";
    private String  pwdCache        = "";
    /**
     * Set only when a login is attempted before a key exists. The type-200 result handler then
     * re-reads the fields and sends the login. Every failure path resets it, so a later key result
     * cannot start a stray login.
     */
    private boolean loginInProgress = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // Submit starts disabled with gray text, so it cannot be pressed before any input.
        btLoginSubmit.setEnabled(false);
        btLoginSubmit.setTextColor(getResources().getColor(R.color.color_light_gray));
        tvForgetPwd.setOnClickListener(this);
        btLoginSubmit.setOnClickListener(this);
        imgUpwdEye.setOnClickListener(this);
        imTelNumberDel.setOnClickListener(this);
        imgUpwdDelete.setOnClickListener(this);
        loginRegister.setOnClickListener(this);

        // The title bar gets a back action but is then hidden, so it takes no space on this
        // screen.
        titleview.setTextBack();
        titleview.setVisibility(View.GONE);
        etTelNumber.addTextChangedListener(new LoginPhoneWatcher(this));
        etLoginPwd.addTextChangedListener(new LoginPasswordWatcher(this));
        
    }

    @Override
    protected void initData() {
        boolean flag = false;
        ConnEquipmentUtil.waitForNetwork(false);
        // Fetches the key up front as request type 200; onResult acts on that result only when a
        // login is already waiting for it.
        ApiRequest.getInstance(getApplicationContext()).getKey(this, 200);
        // When the login_regist_other preference holds any value, the fields are filled from the
        // current user's stored phone and password, which onResult copied onto the UserInfo at the
        // last login. Otherwise they come from the saved phone and password preferences, which
        // default to empty.
        if (!StringUtils.isEmptyOrNull(PrefsUtil.getString(TApplication.context.getString(R.string.login_regist_other), ""))) {
            if (TApplication.getCurrentUser() != null) {
                etTelNumber.setText(TApplication.getCurrentUser().getRealNameCipher());
                // 保证光标在最后面
                etTelNumber.setSelection(TApplication.getCurrentUser().getRealNameCipher().length());
                etLoginPwd.setText(TApplication.getCurrentUser().getIdCardCipher());
            }
        } else {
            String telNumber = PrefsUtil.getString(getString(R.string.key_phon_number), "");
            String pwd = PrefsUtil.getString(getString(R.string.key_pwd_number), "");
            etTelNumber.setText(telNumber);
            // 保证光标在最后面
            etTelNumber.setSelection(telNumber.length());
            etLoginPwd.setText(pwd);
        }
        // The "out" extra marks a session ended by a login elsewhere. It counts as false when the
        // extra is missing or there are no extras at all.
        if (getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getBoolean("out", false);
        } else {
            Logger.logDefault("is null");
        }
        Logger.logDefault("out = " + flag);
        if (flag) {
            TokenDialog dialog = new TokenDialog(this);
            dialog.setContent("您的账号在别处登录,您被迫下线!");
            dialog.setPositiveText("我知道了");
            dialog.setOnPositiveListener(new LoginTokenCancelListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the registration opened from the register link. A successful
        // registration also closes this screen and hands RESULT_OK to whoever opened it.
        if (requestCode == 10 && resultCode == RESULT_OK) {//注册成功
            setResult(Activity.RESULT_OK);
            IntentUtil.finishActivity(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        //注册
        case R.id.login_register:
            IntentUtil.startActivityForResult(this, RegisterActivity.class, 10);
            break;
        //登录
        case R.id.bt_login_submit:
            // The checks run in order and stop at the first failure: first an empty or invalid
            // phone, then a password under 6 characters after trimming. For example, "  12345 "
            // trims to 5 characters and is rejected.
            String phone = etTelNumber.getText().toString().trim();
            String pwd = etLoginPwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                ToastUtils.showShortToast(getString(R.string.phone_number_no_right));
                return;
            }
            if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                ToastUtils.showShortToast(getString(R.string.pwd_at_least));//至少输入6位数!
                return;
            }
            // Only the MD5 digest is sent. The plain text stays in the field, and the type-200
            // retry re-reads and hashes it again.
            pwd = Md5Util.md5(pwd);
            loginWithCredentials(phone, pwd, false);
            break;
        //删除电话号码
        case R.id.im_tel_number_del:
            etTelNumber.setText("");
            break;
        //删除密码
        case R.id.img_upwd_delete:
            etLoginPwd.setText("");
            break;
        //密码可见
        case R.id.img_upwd_eye:
            // Each tap switches between a visible-password input type and masked text, and swaps
            // the icon to match.
            if (passwordHidden) {
                imgUpwdEye.setImageResource(R.drawable.registered_details_01);
                etLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordHidden = false;
            } else {
                imgUpwdEye.setImageResource(R.drawable.registered_details_02);
                etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordHidden = true;
            }
            break;
        //忘记密码
        case R.id.tv_forget_pwd:
            IntentUtil.startActivity(this, FindPasswordActivity.class);
            break;

        default:
            break;
        }
    }

    // 登录接口
    private void loginWithCredentials(String phone, String pwd, boolean loginWithTelNumberAndPwd) {
        // This progress dialog is dismissed by onResult or onFailure, whichever callback ends the
        // request.
        CommonUtil.showProgressDialog(this,getString(R.string.text_waiting));
        // A non-empty login_key preference means a key is at hand, so the login goes out directly
        // as request type 100. Otherwise the login waits: the key is fetched and the type-200
        // result resumes it, passing false as the last argument, as the only caller here does.
        if (!TextUtils.isEmpty(PrefsUtil.getString(TApplication.context.getString(R.string.login_key), ""))) {// 如果存在，直接是登录
            ApiRequest.getInstance(getApplicationContext()).login(this, phone, pwd, 100, loginWithTelNumberAndPwd);
        } else {
            Logger.logDefault("还没有成功获取key");
            loginInProgress = true;
            ApiRequest.getInstance(getApplicationContext()).getKey(this, 200);
        }
    }

    // 返回键：关闭所有页面并退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Back finishes every non-null task in TApplication.pendingTasks, then this activity,
            // and then ends the process. So back from login exits the app instead of returning to
            // an earlier screen, and returning true consumes the key.
            if (TApplication.pendingTasks != null) {
                for (int i = 0; i < TApplication.pendingTasks.size(); i++) {
                    if (TApplication.pendingTasks.get(i) != null) {
                        TApplication.pendingTasks.get(i).finish();
                    }
                }
            }
            finish();
            System.exit(0);
            break;
        default:
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int requestType) {
        // Failures of either request type end here: the dialog is hidden, a default toast is shown
        // and the waiting flag is cleared.
        Log.d("LoginActivity", String.valueOf(error.getMessage()));
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
        loginInProgress = false;
    }

    @Override
    public void onResult(ResponseData data, int requestType) {
        // This runs first for every request type, even a key fetch from initData that showed no
        // dialog.
        CommonUtil.dismissProgressDialog();
        switch (requestType) {
        // 获取key
        case 200:
            // A key result with no pending submit is ignored. Only when a submit was waiting does
            // success send the login with the fields' current contents.
            if (loginInProgress) {// 登录时尚未获取到key
                if (data.isSuccess()) {
                    String phone = etTelNumber.getText().toString().trim();
                    String pwd = etLoginPwd.getText().toString().trim();
                    pwd = Md5Util.md5(pwd);
                    ApiRequest.getInstance(getApplicationContext()).login(this, phone, pwd, 100, false);
                    loginInProgress = false;
                } else {
                    ToastUtils.showDefaultToast();
                    CommonUtil.dismissProgressDialog();
                    loginInProgress = false;
                }
            }
            break;
        // 登录
        case 100:
            if (data.isSuccess()) {
                Logger.logDefault("login str " + data.getBody());
                ToastUtils.showShortToast(getString(R.string.login_success));
                // Before the user is stored, its RealNameCipher and IdCardCipher are overwritten
                // with the typed phone and password, which initData later uses to fill in the
                // fields.
                UserInfo bean = (UserInfo) data.getData();
                
                //处理临时手机号和密码
                bean.setRealNameCipher(etTelNumber.getText().toString().trim());
                bean.setIdCardCipher(etLoginPwd.getText().toString().trim());
                PrefsUtil.putString(getString(R.string.key_phon_number), etTelNumber.getText().toString().trim());
                PrefsUtil.putString(getString(R.string.key_pwd_number), etLoginPwd.getText().toString().trim());
                
                // current first: the task saves the current user
                TApplication.setCurrentUser(bean);
                // The task runs on the thread pool and is given this activity; it depends on the
                // current user set just above.
                ThreadPoolRunner.execute(new LoginLogoutTask(this));
                PrefsUtil.putBoolean(getString(R.string.key_logout), false);
                // RESULT_OK is set before leaving, so a caller that opened this screen for a
                // result sees success; then MainActivity replaces this screen.
                setResult(Activity.RESULT_OK);
                IntentUtil.startActivityAndFinish(this, MainActivity.class);
            } else {
                // Status "310" also shows a TokenDialog with a confirm listener. The server's
                // message is toasted for every failed login, including 310.
                if(data.getStatus().equals("310")){
                    TokenDialog dialog = new TokenDialog(this);
                    dialog.setOnPositiveListener(new LoginTokenConfirmListener(this, dialog));
                    dialog.show();
                }
                ToastUtils.showShortToast(data.message);
            }
            break;
        default:
            break;
        }

    }

    /**
     * Empty: this screen handles responses only in onResult and onFailure.
     */
    @Override
    public void onSuccess(ResponseData data, int requestType) {
    }

    @Override
    public void onCode(int code) {
    }

}
