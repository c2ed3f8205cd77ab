/*
 * A Dialog built from the dialog_custom_intergration layout, with setters that reach its title,
 * logo, content, close icon and two text buttons. All three constructors apply
 * R.style.CustomDialogSmart; the themeResId argument is not passed on, and only the first
 * constructor stores context. Each constructor inflates the views before returning, so the setters
 * can be called right after construction.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.StringUtils;

public class CustomerDialog extends Dialog
{

	private Context context;
	private ImageView iv_dialog_close;
	private ImageView img_dialog_logo;
	private TextView contens, tv_center_title;
	private TextView positiveTxv;
	private TextView negativeTxv;
	private LinearLayout content_view;

	public CustomerDialog(Context context)
	{
		super(context, R.style.CustomDialogSmart);
		this.context = context;
		setCustomView();
	}

	public CustomerDialog(Context context, int themeResId)
	{
		super(context, R.style.CustomDialogSmart);
		setCustomView();
	}

	public CustomerDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener)
	{
		super(context, R.style.CustomDialogSmart);
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
		setCustomView();
	}

	private void setCustomView()
	{
		// getContext() is the dialog's themed context, so the inflated views take the dialog
		// style.
		View dialog = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_custom_intergration, null);
		contens = (TextView) dialog.findViewById(R.id.contens);
		content_view = (LinearLayout) dialog.findViewById(R.id.content_view);
		tv_center_title = (TextView) dialog.findViewById(R.id.tv_center_title);
		iv_dialog_close = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
		img_dialog_logo = (ImageView) dialog.findViewById(R.id.img_dialog_logo);
		positiveTxv = (TextView) dialog.findViewById(R.id.positiveTxv);
		negativeTxv = (TextView) dialog.findViewById(R.id.negativeTxv);
		super.setContentView(dialog);
	}

	/**
	 * Takes a View visibility constant such as View.GONE, not a flag.
	 */
	public void hideClose(int visibility)
	{
		iv_dialog_close.setVisibility(visibility);
	}

	public void setCenterLogo(int resId)
	{
		img_dialog_logo.setImageResource(resId);
	}

	public void setCenterLogo_HidenOrVisible(int visibility)
	{
		img_dialog_logo.setVisibility(visibility);
	}

	/**
	 * 设置文本内容
	 */
	public void setContent(String countsSmart)
	{
		contens.setText(countsSmart);
	}

	/**
	 * countsSmart is a format string; countsIntegration is wrapped in colour markup for #2cb828
	 * and substituted into it, then rendered as HTML. "You got %s points" with "20" shows the 20
	 * in that colour.
	 */
	public void setContent(String countsSmart, String countsIntegration)
	{
		contens.setText(Html.fromHtml(String.format(countsSmart,
				StringUtils.wrapWithColor(countsIntegration, "#2cb828"))));
	}

	public void setContent_view_hideOrVisible(int visibility)
	{
		content_view.setVisibility(visibility);
	}

	public void setNegativeText(CharSequence value)
	{
		negativeTxv.setText(value);
	}

	public void setNegativeText_GoneOrVisible(int visibility)
	{
		negativeTxv.setVisibility(visibility);
	}

	/**
	 * These listeners only receive the click; nothing here dismisses the dialog, so a listener
	 * must do that.
	 */
	public void setOnCloseListener(View.OnClickListener listener)
	{
		iv_dialog_close.setOnClickListener(listener);
	}

	public void setOnNegativeListener(View.OnClickListener listener)
	{
		negativeTxv.setOnClickListener(listener);
	}

	public void setOnPositiveListener(View.OnClickListener listener)
	{
		positiveTxv.setOnClickListener(listener);
	}

	public void setPositiveText(CharSequence value)
	{
		positiveTxv.setText(value);
	}

	/**
	 * Takes a View visibility constant for the positive button.
	 */
	public void setPositiveTextt_GoneOrVisible(int visibility)
	{
		positiveTxv.setVisibility(visibility);
	}

	public void setTv_center_title(String text)
	{
		tv_center_title.setText(text);
	}
}
