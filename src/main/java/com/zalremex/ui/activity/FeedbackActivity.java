/*
 * Collects feedback text and submits it with the current user's numeric ID. onClick rejects empty
 * text, shows a progress dialog and calls submitFeedback; onResult or onFailure then dismisses the
 * dialog. On success the activity shows a toast and finishes. On a failed result it shows the
 * server message, plus a token dialog when the status is 310.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

public class FeedbackActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {

	@Bind(R.id.title_Layout) TitleView view_Title;
	@Bind(R.id.et_reply_content)  EditText et_reply_content;
	@Bind(R.id.bt_login_submit)  Button bt_login_submit;

	private void submitFeedback(String msg) {
		// Long.parseLong throws NumberFormatException if the uid is not a plain decimal number.
		// Request code 100 is the one onResult handles.
		long userId = Long.parseLong(TApplication.getCurrentUser().getUid());
		ApiRequest.getInstance(getApplicationContext()).submitFeedback(this, msg, userId, 100);

	}

	@Override
	public void onCode(int code) {
	}

	@Override
	public void onFailure(com.a.a.c.b error, String content, int requestCode) {
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData response, int requestCode) {
	}

	@Override
	public void onResult(ResponseData result, int requestCode) {
		// Only code 100 dismisses the progress dialog here, matching the code that submitFeedback
		// sends. The status is compared as the string 310, and the message toast appears whether
		// or not the token dialog does.
		switch (requestCode) {
		case 100:

			CommonUtil.dismissProgressDialog();
			if (result.isSuccess()) {
				ToastUtils.showShortToast(getString(R.string.ToastKey_SubmitFeedbackSuccess));
				IntentUtil.finishActivity(this);
			} else {
				if (result.getStatus().equals("310")) {
					TokenDialog mTokenDialog = new TokenDialog(this);
					mTokenDialog.setOnPositiveListener(new FeedbackLogoutListener(this, mTokenDialog));
					mTokenDialog.show();
				}
				ToastUtils.showShortToast(result.getMessage());
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initViews() {
		// init title
		view_Title.setImageBack();
		view_Title.setTitle(getString(R.string.show_feedback));
		bt_login_submit.setOnClickListener(this);

		et_reply_content.addTextChangedListener(new FeedbackTextWatcher(this));
		
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.bt_login_submit:
			String msg = et_reply_content.getText().toString();

			// Empty text returns early with a toast and shows no progress dialog, so nothing is
			// left to dismiss.
			if (StringUtils.isEmptyOrNull(msg)) {
				ToastUtils.showShortToast(getString(R.string.null_feedback));
				return;
			} else {
				CommonUtil.showProgressDialog(this, getString(R.string.loading));
				submitFeedback(msg);
			}

			break;
		}
	}

}
