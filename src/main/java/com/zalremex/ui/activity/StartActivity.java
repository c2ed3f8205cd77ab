/*
 * Runs the start screen, which signs the user in automatically or offers account login,
 * registration and third-party sign-in, and moves to MainActivity on success. initData builds the
 * shared UmengUtil, then either shows linear_start, when the launching intent has exit set to
 * true, or calls autoLogin. Backend replies arrive in onResult by action code: 100 and 200 carry a
 * UserInfo that becomes the current user, and 300 is the pingBaidu reply. Third-party sign-in runs
 * in this order: click, pingBaidu, the 300 reply, UmengUtil login, onSuccess, backend login, the
 * 200 reply. loginType, openId and accessToken carry data between those steps, and failed 100 or
 * 200 replies post retryRunnable after 1000 ms.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.base.BaseActivity;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Md5Util;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.caltavex.ThirdUserInfo;
import com.caltavex.UmengUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Timer;

public class StartActivity extends BaseActivity implements View.OnClickListener, ResultListener,
        UmengUtil.UmengLoginListener {


    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_registe)
    TextView tvRegiste;
    @Bind(R.id.iv_login_wx)
    ImageView ivLoginWx;
    @Bind(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @Bind(R.id.iv_login_sina)
    ImageView ivLoginSina;
    @Bind(R.id.linear_start)
    LinearLayout linear_start;


    /**
     * Filled by the platform sign-in callback and read by the 200 reply, which copies them onto
     * the returned user.
     */
    String openId = "";
    String accessToken = "";

    /**
     * Holds the id of the clicked platform icon. The 300 reply maps it to a platform, and any
     * value other than the two ids it checks falls through to SINA.
     */
    private int loginType = -1;
    private boolean exitApp = false;
    com.a.a.d.c pendingRequest;
    private long startTime = 0;

    /**
     * A single shared instance, so every delayed retry posts the same runnable on handler, which
     * belongs to the thread that creates the activity.
     */
    Runnable retryRunnable = new HideSplashRunnable(this);

    Handler handler = new Handler();

    private void autoLogin() {
        String account = PrefsUtil.getString(TApplication.context.getString(R.string.key_phon_number), "");
        // An empty stored phone number takes the other branch: the retry runnable is posted after
        // 1000 ms and getKey is requested under code 400.
        if (!StringUtils.isEmptyOrNull(account)) {
            // 自动登录: the stored user is kept under its user id (saveUser), not under the phone
            ThreadPoolRunner.execute(new LoadConfigTask(this, PrefsUtil.getString(getString(R.string.user_uid_key), "")));
        } else {
            handler.postDelayed(retryRunnable, 1000);
            ApiRequest.getInstance(getApplicationContext()).getKey(this, 400);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void onCode(int actionCode) {
    }

    @Override
    public void onSuccess(ResponseData responseData, int actionCode) {
    }

    @Override
    public void onResult(ResponseData responseData, int actionCode) {

        switch (actionCode) {

            case 100:
                if (responseData.isSuccess()) {
                    UserInfo user = (UserInfo) responseData.getData();
                    // current first: the task saves the current user
                    TApplication.setCurrentUser(user);
                    ThreadPoolRunner.execute(new LoginSuccessTask(this));
                    // RESULT_OK is set before finishing, so a caller that started this screen for
                    // a result sees success.
                    setResult(RESULT_OK);
                    IntentUtil.startActivityAndFinish(this, MainActivity.class);
                    ToastUtils.showShortToast(getString(R.string.login_success));
                } else {
                    handler.postDelayed(retryRunnable, 1000);
                }
                break;
            case 200:
                if (responseData.isSuccess()) {

                    UserInfo user = (UserInfo) responseData.getData();
                    // The returned user gets accessToken in its realNameCipher and openId in its
                    // idCardCipher before it becomes the current user.
                    user.setRealNameCipher(accessToken);
                    user.setIdCardCipher(openId);
                    TApplication.setCurrentUser(user);
                    ThreadPoolRunner.execute(new ThirdLoginSuccessTask(this));
                    IntentUtil.startActivityClearTop(this, MainActivity.class);
                } else {
                    handler.postDelayed(retryRunnable, 1000);
                }
                break;

            case 300:
                // Reply to pingBaidu: an empty body is a network error; otherwise the chosen
                // platform's sign-in starts.
                if (StringUtils.isEmptyOrNull(responseData.getBody())) {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.error_data_empty));
                } else {
                    TApplication.umengUtil.initLogin(this);
                    // Example: a loginType equal to iv_login_qq picks QQ, while -1, left from
                    // before any click, picks SINA.
                    TApplication.umengUtil.login(loginType == R.id.iv_login_wx ? SHARE_MEDIA.WEIXIN
                            : loginType == R.id.iv_login_qq ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int actionCode) {
        CommonUtil.dismissProgressDialog();
        String account = PrefsUtil.getString(TApplication.context.getString(R.string.key_phon_number), "");
        String psd = PrefsUtil.getString(TApplication.context.getString(R.string.key_pwd_number), "");

        // Only when both stored values are empty does the screen stay and retry; a stored phone
        // number with no password still goes on to MainActivity.
        if (StringUtils.isEmptyOrNull(account) && StringUtils.isEmptyOrNull(psd)) {
            // 启用延时，启动尝试
            handler.postDelayed(retryRunnable, 1000);
            ToastUtils.showDefaultToast();
        } else {
            setResult(RESULT_OK);
            IntentUtil.startActivityAndFinish(this, MainActivity.class);
        }

    }


    /** Signed in on the platform: its ids log in to the backend, answered under action code 200. */
    @Override
    public void onSuccess(int statusCode, ThirdUserInfo userinfo, SHARE_MEDIA platform) {
        // Prefixing with an empty string turns a null field into the text null rather than a null
        // reference.
        openId = "" + userinfo.openId;
        accessToken = "" + userinfo.tokrn;
        // The backend gets the token as it is and the MD5 hash of openId.
        pendingRequest = ApiRequest.getInstance(getApplicationContext()).login(this, accessToken, Md5Util.md5(openId), 200);
    }

    @Override
    public void onFail(SHARE_MEDIA platform) {
        // Failure and cancel both close the progress dialog opened by startThirdPartyLogin and
        // only show a toast; loginType keeps its value.
        CommonUtil.dismissProgressDialog();
        ToastUtils.showShortToast(getString(R.string.third_login_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        CommonUtil.dismissProgressDialog();
        ToastUtils.showShortToast(getString(R.string.third_login_cancelled));
    }

    @Override
    public void initViews() {

        tvLogin.setOnClickListener(this);
        tvRegiste.setOnClickListener(this);
        ivLoginWx.setOnClickListener(this);
        ivLoginQq.setOnClickListener(this);
        ivLoginSina.setOnClickListener(this);

    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            exitApp = getIntent().getExtras().getBoolean("exit",
                    false);
        }
        // A new UmengUtil replaces TApplication.umengUtil on every initData, and the 300 reply
        // uses it to start the platform login.
        TApplication.umengUtil = new UmengUtil(StartActivity.this,
                AppConfig.packageName, AppConfig.qqAppId, AppConfig.qqAppSecret,
                AppConfig.wxAppId, AppConfig.wxAppSecret, AppConfig.websiteUrl);

        if (exitApp) {
            linear_start.setVisibility(View.VISIBLE);
        } else {
            autoLogin();
        }
    }

    public void startThirdPartyLogin() {
        CommonUtil.showProgressDialog(this, getString(R.string.third_login_waiting));
        pendingRequest = ApiRequest.getInstance(getApplicationContext()).pingBaidu(this, 300);
        scheduleTimeout();
    }

    public void scheduleTimeout() {
        // Each call creates a new Timer, whose SplashTimerTask runs 5000 ms later on that timer's
        // own thread, not on the UI thread.
        Timer timer = new Timer();
        timer.schedule(new SplashTimerTask(this), 5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        // 10 is the request code used for both LoginActivity and RegisterActivity, so a successful
        // return from either ends this screen with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 10) {
            setResult(RESULT_OK);
            IntentUtil.finishActivity(this);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_login:
                tvLogin.setSelected(true);
                IntentUtil.startActivityForResult(this, LoginActivity.class, 10);
                break;
            case R.id.tv_registe:
                tvRegiste.setSelected(true);
                IntentUtil.startActivityForResult(this, RegisterActivity.class,
                        10);
                break;
            case R.id.iv_login_wx:
                // The view id itself is stored as the login type and read back when the 300 reply
                // arrives.
                loginType = R.id.iv_login_wx;
                startThirdPartyLogin();

                break;
            case R.id.iv_login_qq:
                loginType = R.id.iv_login_qq;
                startThirdPartyLogin();
                break;
            case R.id.iv_login_sina:
                loginType = R.id.iv_login_sina;
                startThirdPartyLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes every non-null activity in TApplication.pendingTasks, then this
                // one, and then ends the process with System.exit(0).
                if (TApplication.pendingTasks != null
                        && TApplication.pendingTasks.size() != 0) {
                    for (int i = 0; i < TApplication.pendingTasks.size(); i++) {
                        if (TApplication.pendingTasks.get(i) != null) {
                            Activity activity = TApplication.pendingTasks
                                    .get(i);
                            activity.finish();
                        }
                    }
                }

                this.finish();
                System.exit(0);

                break;
            default:
                break;
        }
        // Returning true for every key code means no key, back or otherwise, reaches the default
        // handling.
        return true;
    }

    @Override
    protected void onResume() {

        // Closing the dialog on every resume also clears one left open from a sign-in attempt when
        // another screen returns here.
        CommonUtil.dismissProgressDialog();

        super.onResume();
    }

}
