/*
 * Click handler for type "2" messages that opens the details activity's confirm dialog with the
 * message's content and details URL.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.model.VehicleRecord;

class ShowDetailListener implements View.OnClickListener {
	
	final MsgDetailAdapter adapter;
	final VehicleRecord message;
	
	ShowDetailListener(MsgDetailAdapter adap, VehicleRecord rec){
		adapter = adap;
		message = rec;
	}
	
	@Override
	public void onClick(View v) {
		MsgPromptDetailsActivity.showConfirmDialogFor(adapter.activity, message.getContent(), message.getDetailsUrl());
	}
}
