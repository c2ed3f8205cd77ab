/*
 * Settings screen whose rows open the password, phone-binding, feedback and SOS screens, and whose
 * bottom text switches between log in and log out. Login state is the preference stored under the
 * R.string.loginstate key, and a non-empty value counts as logged in. initViews and onResume set
 * the bottom text from it, and onClick uses it to choose between the logout dialog and
 * StartActivity. A password change started with request code 1001 that returns RESULT_OK sends the
 * user on to the main activity.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.LogoutDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.LoginUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;

/**
 * 设置页面
 */
public class MySettingActivity extends BaseSwipeActivity implements View.OnClickListener {

    public static String sendAction = "com.zalremex.ui.activity.MySettingActivity.SEND";
    public static String receiveAction = "com.zalremex.ui.activity.MySettingActivity.RECEVE";

    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.setting_set_password_new)
    RelativeLayout setting_set_password_new;
    @Bind(R.id.setting_set_tel_number_new)
    RelativeLayout setting_set_tel_number_new;
    @Bind(R.id.setting_put_suggestion)
    RelativeLayout setting_put_suggestion;
    @Bind(R.id.setting_set_sos)
    RelativeLayout setting_set_sos;
    @Bind(R.id.tv_bundle_tel)
    TextView tv_bundle_tel;
    @Bind(R.id.logout)
    TextView logout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initViews() {
        titleview.setImageBack();
        titleview.setTitle(getString(R.string.setting_titile));
        setting_set_password_new.setOnClickListener(this);
        setting_set_tel_number_new.setOnClickListener(this);
        setting_put_suggestion.setOnClickListener(this);
        logout.setOnClickListener(this);
        setting_set_sos.setOnClickListener(this);
        // The label is set here and again in onResume, so it follows login changes made on other
        // screens.
        if(!StringUtils.isEmptyOrNull(PrefsUtil.getString(TApplication.context.getString(R.string.loginstate),""))){
            logout.setText(getString(R.string.logout));
        }else{
            logout.setText(getString(R.string.login));
        }
        
        // The phone row reads as "change" when a logged-in user already has a tel. It reads as
        // "bind" otherwise, including when there is no current user.
        if(LoginUtil.isLoggedIn() && (TApplication.getCurrentUser() != null && !TextUtils.isEmpty(TApplication.getCurrentUser().getTel()))){
            tv_bundle_tel.setText(getString(R.string.setting_change_tel_number));
        }else{
            tv_bundle_tel.setText(getString(R.string.setting_bund_tel_number));
        }

    }

    @Override
    protected void initData() {
    }
    public void showLogoutDialog(){
        final LogoutDialog logoutDialog = new LogoutDialog(this);
        // 设置确定监听
        logoutDialog.setOnPositiveListener(new LogoutConfirmListener(this,logoutDialog));
        // 设置取消监听
        logoutDialog.setOnNegativeListener(new LogoutCancelListener(this,logoutDialog));
        // The dialog is four fifths of the screen width wide: a screen 1080 pixels wide gives 864.
        // Its height wraps the content.
        DisplayMetrics d = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        logoutDialog.getWindow().setLayout(width*4/5,LinearLayout.LayoutParams.WRAP_CONTENT);
        logoutDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used when onClick opens AlterPasswordActivity; any other code
        // or result just goes to super.
        if(requestCode == 1001
                && resultCode== Activity.RESULT_OK){
            IntentUtil.startMainActivity(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_set_password_new:
                IntentUtil.startActivityForResult(this,AlterPasswordActivity.class,1001);
                break;
            case R.id.setting_set_tel_number_new:
			/**
			* 跳转绑定电话页面
			*/
                LoginUtil.navigateAfterLogin(this,BundleTelActivity.class);
                break;
            case R.id.setting_put_suggestion:
                IntentUtil.startActivity(this, FeedbackActivity.class);
                break;
            case R.id.setting_set_sos:
                IntentUtil.startActivity(this, SOSActivity.class);
                break;
            case R.id.logout:
                // Same preference check as the label: a stored login state opens the logout
                // dialog, and none opens StartActivity.
                if(!TextUtils.isEmpty(PrefsUtil.getString(TApplication.context.getString(R.string.loginstate),""))) {
                    showLogoutDialog();
                }else{
                    IntentUtil.startActivity(this,StartActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Rechecked on every resume, so coming back after logging in or out shows the matching
        // label.
        if(!StringUtils.isEmptyOrNull(PrefsUtil.getString(TApplication.context.getString(R.string.loginstate),""))){
            logout.setText(getString(R.string.logout));
        }else{
            logout.setText(getString(R.string.login));
        }

        super.onResume();
    }
}
