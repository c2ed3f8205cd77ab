/*
 * Turns the reverse geocode result for a long-pressed point into a bottom popup with a name, an
 * address and a navigation button. The popup first shows the formatted address. The name comes
 * from the first area of interest if there is one, else from the first nearby point of interest,
 * which also replaces the address. A new PoiItem with the pressed coordinates carries the final
 * name and address to the navigation screen.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalremex.R;
import com.zalremex.ui.view.MaterialButton;

import java.util.List;

class PoiRegeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
	final PoiMapLongClickListener parent;
	final LatLng point;

	PoiRegeocodeSearchListener(PoiMapLongClickListener listener, LatLng latLng) {
		this.parent = listener;
		this.point = latLng;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
		//do nothing
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// 1000 is the code this listener treats as success; any other code shows a not-found toast
		// and keeps the current popup.
		if (rCode == 1000) {
			RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
			// Any showing popup, including one from a point tap, is dismissed before the shared
			// field is replaced, so only one stays open.
			if (this.parent.activity.popupWindow != null && this.parent.activity.popupWindow.isShowing()) {
				this.parent.activity.popupWindow.dismiss();
			}
			this.parent.activity.popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			this.parent.activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			LayoutInflater layoutInflater = (LayoutInflater) this.parent.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popWindow = layoutInflater.inflate(R.layout.poi_map_address_item, null);
			TextView tv_address = (TextView) popWindow.findViewById(R.id.tv_address);
			tv_address.setText(regeocodeAddress.getFormatAddress());
			String address = regeocodeAddress.getFormatAddress();
			TextView tv_name = (TextView) popWindow.findViewById(R.id.tv_name);
			String name = "";

			List<AoiItem> aoiItems = regeocodeAddress.getAois();
			// An area of interest supplies the name only; the address stays the formatted one.
			if (aoiItems != null && aoiItems.size() > 0) {
				tv_name.setText(aoiItems.get(0).getAoiName());
				name = aoiItems.get(0).getAoiName();
			} else {
				List<PoiItem> poiItems = regeocodeAddress.getPois();
				if (poiItems != null && poiItems.size() > 0) {
					PoiItem poi = poiItems.get(0);
					tv_name.setText(poi.getTitle());
					name = poi.getTitle();
					address = poi.getProvinceName().concat(poi.getCityName().concat(poi.getAdName().concat(poi.getSnippet())));
					tv_address.setText(address);
				}
			}

			MaterialButton btn_navi = (MaterialButton) popWindow.findViewById(R.id.btn_navi);
			// When neither list gives a name, the address doubles as the name.
			if (TextUtils.isEmpty(name)) {
				name = address;
			}
			// The PoiItem uses the pressed point, not the coordinates of the chosen area or place.
			PoiItem poi = new PoiItem("2365985", new LatLonPoint(this.point.latitude, this.point.longitude), name, address);
			btn_navi.setOnClickListener(new PoiNaviClickListener(this, poi));

			this.parent.activity.popupWindow.setContentView(popWindow);
			this.parent.activity.popupWindow.setOutsideTouchable(true);
			// This popup anchors to the window's decor view, whereas the point-tap popup anchors
			// to the map container.
			this.parent.activity.popupWindow.showAtLocation(this.parent.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		} else {
			Toast.makeText(this.parent.activity.getApplicationContext(), R.string.not_find_address, Toast.LENGTH_SHORT).show();
		}
	}

}
