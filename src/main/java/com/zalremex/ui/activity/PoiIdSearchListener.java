/*
 * Receives the detail lookup started when a map point of interest is tapped, and shows it in a
 * bottom popup on the map activity. On success it replaces any showing popup with a new one built
 * from the address item layout. It fills the name and address and wires the navigation button to
 * open the navigation screen with this item. The popup is stored on the activity, so the next
 * lookup, here or from a long press, can dismiss it.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalremex.R;
import com.zalremex.ui.view.MaterialButton;

class PoiIdSearchListener implements PoiSearch.OnPoiSearchListener {
	final PoiMapPoiClickListener parent;

	PoiIdSearchListener(PoiMapPoiClickListener listener) {
		this.parent = listener;
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int rCode) {
		// A failed code or null item leaves the current popup in place.
		if (rCode != AMapException.CODE_AMAP_SUCCESS || poiItem == null) {
			return;
		}
		if (this.parent.activity.popupWindow != null && this.parent.activity.popupWindow.isShowing()) {
			this.parent.activity.popupWindow.dismiss();
		}
		this.parent.activity.popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.parent.activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		LayoutInflater layoutInflater = (LayoutInflater) this.parent.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindow = layoutInflater.inflate(R.layout.poi_map_address_item, null); //获得弹出框
		TextView tv_name = (TextView) popupWindow.findViewById(R.id.tv_name);
		tv_name.setText(poiItem.getTitle());
		TextView tv_address = (TextView) popupWindow.findViewById(R.id.tv_address);
		// The address is the province, city, area name and snippet joined without separators.
		String address = poiItem.getProvinceName().concat(poiItem.getCityName().concat(poiItem.getAdName().concat(poiItem.getSnippet())));
		tv_address.setText(this.parent.activity.getString(R.string.address, address));

		MaterialButton bt_navi = (MaterialButton) popupWindow.findViewById(R.id.btn_navi);
		bt_navi.setOnClickListener(new PoiSearchNaviClickListener(this, poiItem));

		this.parent.activity.popupWindow.setContentView(popupWindow);
		// Outside touches, with the transparent background set earlier, let a tap outside close
		// the popup.
		this.parent.activity.popupWindow.setOutsideTouchable(true);
		this.parent.activity.popupWindow.showAtLocation(this.parent.activity.ll_container_map, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int rCode) {
		//do nothing
	}


}
