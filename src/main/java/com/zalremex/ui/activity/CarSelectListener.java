/*
 * Popup selection callback that writes the chosen text into the activity's car info under the
 * label at this listener's index, then redraws the list.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.MyCarSelectPopwindow;

class CarSelectListener implements MyCarSelectPopwindow.OnSelectFinish {

	final MyCarActivity activity;
	int index = 0;

	CarSelectListener(MyCarActivity act, int i) {
		activity = act;
		index = i;
	}

	@Override
	public void onFinish(String text) {
		activity.carInfo.setAttribute(activity.carInfoLabels[index], text);
		activity.adapter.notifyDataSetChanged();
	}
}
