/*
 * Lets a logged-in user change the password. initViews wires the confirm button to a click
 * listener built around this activity, and changePassword shows a progress dialog and sends the
 * update request with this activity as the listener. The reply arrives in onResult or onFailure,
 * and both close the dialog first. On success the stored login is cleared, the location service is
 * stopped, the login screen is told to exit, and the start screen opens with an exit flag. On
 * failure the server's message is shown instead.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ToastUtils;
import com.zalremex.service.LocationService;
import com.zalremex.ui.view.TitleView;

/**
 * @描述: 修改密码界面
 */
public class AlterPasswordActivity extends BaseActivity implements ResultListener {

	@Bind(R.id.editText_old)
	EditText editText_old;

	@Bind(R.id.editText_new)
	EditText editText_new;

	@Bind(R.id.editText_enter)
	EditText editText_enter;

	@Bind(R.id.btn_enter)
	Button btn_enter;

	@Bind(R.id.titleview)
	TitleView titleview;

	@Override
	public void onCode(int progress) {
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData responseResult, int reqCode) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_alterpassword;
	}

	@Override
	public void onResult(ResponseData result, int requestCode) {
		CommonUtil.dismissProgressDialog();
		// Clearing the name, last id and password means the next launch finds no saved id, so
		// LodingActivity cannot log in automatically with the old password.
		if (result.isSuccess()) {
			ToastUtils.showShortToast(this, getString(R.string.reset_password_ok));
			PrefsUtil.putString(TApplication.appContext.getString(R.string.prf_user_name), "");
			PrefsUtil.putString(TApplication.appContext.getString(R.string.prf_last_id), "");
			PrefsUtil.putString(TApplication.appContext.getString(R.string.prf_user_password), "");
			// The registration id is reset to -1 rather than removed.
			PrefsUtil.putInt(TApplication.appContext.getString(R.string.prf_login_regist_id), -1);
			stopService(new Intent().setClass(this, LocationService.class));
			// This action string must match the one the login screen's receiver listens for, or
			// that screen stays open.
			sendBroadcast(new Intent().setAction("com.zalremex.ui.activity.Exit.LoginActivity"));
			setResult(RESULT_OK);
			Bundle bundle = new Bundle();
			bundle.putBoolean("exit", true);
			IntentUtil.startActivity(this, StartActivity.class, bundle);
		} else {
			ToastUtils.showShortToast(this, result.getMessage());
		}
	}

	@Override
	protected void initViews() {
		titleview.showBack();
		btn_enter.setOnClickListener(new AlterPasswordClickListener(this));
	}

	@Override
	protected void initData() {
	}

	/**
	 * 发起“修改密码”的请求
	 * 
	 * @param oldPwd
	 *            旧密码
	 * @param newPwd
	 *            新密码
	 */
	void changePassword(String oldPwd, String newPwd, String tel) {
		CommonUtil.showProgressDialog(this, getString(R.string.logining));
		// Request code 100 is passed through to the callbacks, though onResult handles the reply
		// without checking it.
		ApiRequest.getInstance(this).updatePassword(this, oldPwd, newPwd, tel, 100);
	}
}
