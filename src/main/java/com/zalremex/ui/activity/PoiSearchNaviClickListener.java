/*
 * Navigation button handler for the point-tap popup. It reaches the map activity through the id
 * search listener and its click listener parent, and starts the navigation screen with the
 * searched item as the "item" extra.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;

class PoiSearchNaviClickListener implements View.OnClickListener {
	final PoiIdSearchListener parent;
	final PoiItem item;//定义一个PoiItem对象

	PoiSearchNaviClickListener(PoiIdSearchListener poiIdSearchListener, PoiItem poiItem) {
		this.parent = poiIdSearchListener;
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
