/*
 * Dialog in the tokenDialog style that shows dialog_update, with a message and two buttons. The
 * back key and touches outside the dialog cancel it. The buttons have no listeners until
 * setLeftBtn or setRightBtn is called, and this class never dismisses the dialog on a button
 * click, so the caller's listener must do that.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalremex.R;

public class UpdateDialog extends Dialog{

	private Context context;
	private TextView txt_msg,txt_no_update,txt_update;
	
	
	public UpdateDialog(Context context) {
		super(context, R.style.tokenDialog);
		this.context = context;
		init();
	}
 
	 
	private void init(){
		// Uses the context stored just above, which is why the constructor assigns it before
		// calling init.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
		txt_msg=(TextView) view.findViewById(R.id.txt_msg);
		txt_no_update=(TextView) view.findViewById(R.id.txt_no_update);
		txt_update=(TextView) view.findViewById(R.id.txt_update);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		setContentView(view);
	}
	 
	public void setUpdateMessage(String msg){
		txt_msg.setText(msg);
	}
	
	public void setLeftBtn(View.OnClickListener onClickListener){
		txt_no_update.setOnClickListener(onClickListener);
	}
	
	public void setRightBtn(View.OnClickListener onClickListener){
		txt_update.setOnClickListener(onClickListener);
	}
}
