/*
 * Applies a search tip chosen from the list to the navigation screen's start or destination,
 * depending on which field previousIndex marks.
 */
package com.zalremex.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.help.Tip;

class NaviTipItemClickListener implements AdapterView.OnItemClickListener {
    final GaodeMapNaviActivity activity;

    NaviTipItemClickListener(GaodeMapNaviActivity gaodeMapNaviActivity) {
        this.activity = gaodeMapNaviActivity;
    }

    /**
     * position indexes poiList, which must hold Tip objects. A previousIndex of 0 means
     * destination and 1 means start; any other value leaves both untouched.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Tip tip = (Tip) this.activity.poiList.get(position);
        if (this.activity.previousIndex == 0) {
            Log.d(GaodeMapNaviActivity.TAG, "currentInputEditTextId == " + this.activity.previousIndex);
            // The text is the district followed by the name with no space between, so district "A"
            // and name "B" give "AB". The cursor is placed at its end.
            this.activity.et_calc_route_dest.setText(tip.getDistrict().concat(tip.getName()));
            this.activity.et_calc_route_dest.setSelection(tip.getDistrict().concat(tip.getName()).length());
            this.activity.endLatLng = new NaviLatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            // Clearing first keeps exactly one end point in the list, however many tips were
            // picked.
            this.activity.endPoints.clear();
            this.activity.endPoints.add(this.activity.endLatLng);
        }
        if (this.activity.previousIndex == 1) {
            Log.d(GaodeMapNaviActivity.TAG, "currentInputEditTextId == " + this.activity.previousIndex);
            this.activity.et_calc_route_start.setText(tip.getDistrict().concat(tip.getName()));
            this.activity.et_calc_route_start.setSelection(tip.getDistrict().concat(tip.getName()).length());
            this.activity.startLatLng = new NaviLatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            // Same rule for the start list: it always holds only the latest start point.
            this.activity.startPoints.clear();
            this.activity.startPoints.add(this.activity.startLatLng);
        }
    }
}
