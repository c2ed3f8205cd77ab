/*
 * Navigation button handler for the long-press address popup. It opens the navigation screen with
 * the item built from the pressed point, reaching the activity through the regeocode listener and
 * its long-click parent.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;

class PoiNaviClickListener implements View.OnClickListener {
	final PoiRegeocodeSearchListener parent;
	final PoiItem item;//定义一个PoiItem对象

	PoiNaviClickListener(PoiRegeocodeSearchListener listener, PoiItem poiItem) {
		this.parent = listener;
		this.item = poiItem;
	}

	@Override
	public void onClick(View view) {
		Intent naviIntent = new Intent();
		naviIntent.setClass(this.parent.parent.activity.getApplicationContext(), GaodeMapNaviActivity.class);
		naviIntent.putExtra("item", this.item);
		this.parent.parent.activity.startActivity(naviIntent);
	}
}
