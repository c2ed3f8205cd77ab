/*
 * Click handler for type "1" action messages that opens ShopActivity with the message's title and
 * details URL in a bundle under "title" and "url", the same keys the tap path in
 * LongPressTouchListener uses.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zalremex.model.VehicleRecord;
import com.zalremex.util.IntentUtil;

class OpenShopListener implements View.OnClickListener {
	
	final MsgDetailAdapter adapter;
	final VehicleRecord message;
	
	OpenShopListener(MsgDetailAdapter adap, VehicleRecord rec){
		adapter = adap;
		message = rec;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("title", message.getTitle());
		bundle.putString("url", message.getDetailsUrl());
		IntentUtil.startActivity(adapter.activity, ShopActivity.class, bundle);
	}
}
