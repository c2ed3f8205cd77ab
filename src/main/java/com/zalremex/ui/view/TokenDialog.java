/*
 * Dialog in the tokenDialog style that shows dialog_token, with a content text and a single
 * positive text button. setContent(content, token) treats content as a format string. It inserts
 * the token wrapped in colour markup by StringUtils.wrapWithColor and renders the result as HTML.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.StringUtils;

public class TokenDialog extends Dialog {

	private TextView positiveTxv, contens;

	private Context context;

	public TokenDialog(Context context) {
		super(context, R.style.tokenDialog);
		this.context = context;
		setCustomView();
	}

	public TokenDialog(Context context, int theme) {
		super(context, R.style.tokenDialog);
		setCustomView();
	}

	public TokenDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, R.style.tokenDialog);
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
		setCustomView();
	}

	private void setCustomView() {
		
		// Inflates with getContext() rather than the field, because not every constructor sets the
		// field.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_token, null);

		contens = (TextView) view.findViewById(R.id.txv_content);
		positiveTxv = (TextView) view.findViewById(R.id.txv_ok);

		super.setContentView(view);
	}
	
	public void setContent(String content){
		contens.setText(content);
	}

	public void setContent(String content, String token) {
		// content needs a %s placeholder; for example, "Your token is %s" gets the token in green.
		// Without a placeholder, String.format drops the token. Any other HTML in content is
		// rendered as well.
		contens.setText(Html.fromHtml(String.format(content, StringUtils.wrapWithColor(token, "#2cb828"))));
	}

	public void setOnPositiveListener(View.OnClickListener l) {
		positiveTxv.setOnClickListener(l);
	}

	public void setPositiveText(CharSequence text) {
		positiveTxv.setText(text);
	}

	/**
	 * Expects a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setPositiveTextt_GoneOrVisible(int isShow) {
		positiveTxv.setVisibility(isShow);
	}

}
