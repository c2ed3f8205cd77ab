/*
 * Dialog that collects a contact name and phone number. The caller attaches click handlers to the
 * cancel and enter buttons and reads the typed values through the getters. The dialog itself
 * neither checks the input nor dismisses on a click.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalremex.R;

public class SOSDialog extends Dialog {
	private Button btn_cancle,btn_enter;
	private EditText edit_sos_name,edit_sos_phone;
	private Context context;

	public SOSDialog(Context context) {
		super(context, R.style.dialog_bg);
		this.context = context;
		this.setCancelable(true);
		setCustomView();
	}

	private void setCustomView() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_sos, null);
		edit_sos_name = (EditText) view.findViewById(R.id.edit_sos_name);
		edit_sos_phone = (EditText) view.findViewById(R.id.edit_sos_phone);
		// Phone input is limited to 11 characters, and the key listener accepts only the digits 0
		// to 9.
		edit_sos_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		edit_sos_phone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		btn_cancle = (Button) view.findViewById(R.id.btn_sos_cancle);
		btn_enter = (Button) view.findViewById(R.id.btn_sos_enter);
		super.setContentView(view);
	}

	/**
	 * Returns the current text, which may be empty. No trimming is done.
	 */
	public String getSOS_Name(){
		return edit_sos_name.getText().toString();
	}
	public String getSOS_Phone(){
		return edit_sos_phone.getText().toString();
	}

	public void setCancleOnclick(View.OnClickListener onClickListener) {
		this.btn_cancle.setOnClickListener(onClickListener);
	}
	public void setEnterOnclick(View.OnClickListener onClickListener){
		this.btn_enter.setOnClickListener(onClickListener);
	}
}
