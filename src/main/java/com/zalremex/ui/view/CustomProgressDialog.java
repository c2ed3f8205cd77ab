/*
 * A ProgressDialog that swaps in the custom_progress_dialog layout and shows the message given to
 * the constructor, hiding the message view when it is empty. ctor builds one that is indeterminate
 * and cannot be dismissed by back or by touching outside.
 */
package com.zalremex.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalremex.R;

public class CustomProgressDialog extends ProgressDialog {
	/**
	 * Holds the message view of this dialog.
	 */
	private TextView textView;
	private Context context;
	private String msg;

	public CustomProgressDialog(Context context, String msg) {
		super(context);
		this.msg = msg;
	}

	public static ProgressDialog ctor(Context context, String msg) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, msg);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		return dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set after super.onCreate, replacing the default progress layout; msg is
		// read only here, so it must be given before the dialog is first shown.
		this.setContentView(R.layout.custom_progress_dialog);
		textView = (TextView) findViewById(R.id.message);
		if (!TextUtils.isEmpty(msg)) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(msg);
		} else {
			textView.setVisibility(View.GONE);
		}

	}
}
