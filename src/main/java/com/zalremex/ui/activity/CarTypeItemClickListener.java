/*
 * On a tap in the car type popup, copies the chosen item's label and code into the car type field,
 * then closes the popup.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CarTypeItemClickListener implements AdapterView.OnItemClickListener{
	final TrafficQueryActivity	activity;
	
	CarTypeItemClickListener(TrafficQueryActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes the activity's car type list, so that list has to match the rows the
		// adapter is showing.
		activity.tv_car_type.setText(((CarTypeItem) activity.carTypes.get(position)).getLabel());
		activity.tv_car_type.setTag(((CarTypeItem) activity.carTypes.get(position)).getCode());
		activity.popupWindow.dismiss();
	}
}
