/*
 * Decides at launch whether the saved account can log in automatically. initData reads the last
 * user id from preferences. With an id, it loads that user and sends a login request under code
 * 100. onResult then either stores the returned user, starts the location service and opens the
 * main screen, or falls back to the start screen, as onFailure also does. Without a saved id, it
 * posts a delayed splash task on the main-thread handler instead.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.model.UserInfo;
import com.zalremex.base.BaseActivity;
import com.zalremex.net.RequestCallback;
import com.zalremex.net.RequestManager;
import com.zalremex.net.ResponseResult;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.EncryptUtils;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.service.LocationService;

public class LodingActivity extends BaseActivity implements RequestCallback {

	@Bind(R.id.img_bg)
	ImageView img_bg;

	/** 用户登录时所输入的密码 */
	private String password = "";
	/** 用户登录时所输入的登录名 */
	private String account = "";
	/**
	 * Built with this activity and posted with a one-second delay when no saved user exists.
	 */
	private Runnable splashRunnable = new SplashRunnable(this);
	private Handler handler = new Handler();

	@Override
	public void onProgressUpdate(int progress) {
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
		IntentUtil.startActivityAndFinish(this, StartActivity.class);
	}

	@Override
	public void onPreResult(ResponseResult responseResult, int reqCode) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_loding;
	}

	@Override
	public void onResult(ResponseResult result, int requestCode) {
		switch (requestCode) {
		case 100:
			if (result.isSuccess()) {
				UserInfo userInfo = (UserInfo) result.getData();
				// Account and password come from the locally loaded user, so the saved copy keeps
				// the credentials used for this login.
				userInfo.setAccount(account);
				userInfo.setPassword(password);
				TApplication.userService.saveUser(userInfo);
				TApplication.setCurrentUser(userInfo);
				startService(new Intent().setClass(this, LocationService.class));
				IntentUtil.startActivityClearTop(this, MainActivity.class);
			} else {
				IntentUtil.startActivityAndFinish(this, StartActivity.class);
			}
			break;
		}
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		String lastId = PrefsUtil.getString(TApplication.appContext.getString(R.string.prf_last_id), "");
		if (!StringUtils.isEmptyOrNull(lastId)) {
			UserInfo userInfo = TApplication.userService.loadUser(lastId);
			password = userInfo.getPassword();
			account = userInfo.getAccount();
			// Login type "0" sends the stored password through EncryptUtils before login; any
			// other type sends it as stored.
			if (userInfo.getLoginType().equals("0")) {
				RequestManager.getInstance().login(this, account, EncryptUtils.encrypt(password), 100);
			} else {
				RequestManager.getInstance().login(this, account, password, 100);
			}
		} else {
			handler.postDelayed(splashRunnable, 1000);
		}
	}
}
