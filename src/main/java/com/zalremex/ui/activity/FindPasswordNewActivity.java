/*
 * Final step of password recovery: reads the phone number from the intent, and the submit listener
 * set in initViews sends the new password. The response comes back through onResult. On success
 * the app returns to LoginActivity. A failure with status "310" also opens a TokenDialog, whose
 * positive button is handled by ResetPasswordLogoutListener.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

public class FindPasswordNewActivity extends BaseSwipeActivity implements ResultListener {

	@Bind(R.id.editText_new)			EditText editText;
	@Bind(R.id.editText_new_enter)		EditText editText_enter;
	@Bind(R.id.btn_new_enter)			Button btn_enter;
	@Bind(R.id.titleview)				TitleView titleview;

	String phone;

	@Override
	protected int getLayoutId() {
		return R.layout.find_new_psd_layout;
	}

	@Override
	protected void initViews() {
		titleview.setTextBack();
		new AlphanumericInputFilter(this);
		btn_enter.setOnClickListener(new ResetPasswordSubmitListener(FindPasswordNewActivity.this));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
		if(this.getIntent().getExtras() != null){
			this.phone = this.getIntent().getExtras().getString("phone");
		}
	}

	@Override
	public void onCode(int intCode) {
	}

	@Override
	public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
		// Any request failure closes the progress dialog and shows the default toast, whatever its
		// request code.
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData data, int requestCode) {
	}

	@Override
	public void onResult(ResponseData data, int requestCode) {
		if(data.isSuccess()){
			ToastUtils.showShortToast(getString(R.string.mine_setting_title2_5));
			Intent intent = new Intent(this, LoginActivity.class);
			// With CLEAR_TOP, if LoginActivity is already in the task, the activities above it,
			// these recovery screens among them, are removed from the back stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}else{
			// getStatus must not return null here. The server message toast follows in every
			// failure case, whether or not the dialog is shown.
			if (data.getStatus().equals("310")) {
				final TokenDialog builder = new TokenDialog(this);
				builder.setOnPositiveListener(new ResetPasswordLogoutListener(FindPasswordNewActivity.this, builder));
				builder.show();
			}
			ToastUtils.showLongToast(FindPasswordNewActivity.this, data.getMessage());
		}
	}

}
