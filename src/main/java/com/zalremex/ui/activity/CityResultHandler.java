/*
 * Any message, whatever its content, puts cityName into the address field and stores carOrg as
 * that field's tag, both read from the activity when the message is handled.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that copies the activity's current city into the address field.
 */
class CityResultHandler extends Handler{
	final TrafficQueryActivity	activity;
	
	CityResultHandler(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.userinfo_txt_user_address.setText(activity.cityName);
		activity.userinfo_txt_user_address.setTag(activity.carOrg);
	}
	
}
