package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.TApplication;
import com.zalremex.model.CarEntry;
import com.zalremex.request.ApiRequest;
import com.zalremex.util.CommonUtil;

/**
 * Handles taps inside the sub-model popup. The constructor's position is the parent row in
 * modelItems.
 */
class CarModelItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCarBrandActivity2 activity;
    final int position;

    CarModelItemClickListener(SelectCarBrandActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CarEntry entry = activity.modelItems.get(this.position);
        if (entry != null) {
            // this.position is the parent row saved when the popup opened; the tap position picks
            // one of its years.
            activity.outYear = activity.modelItems.get(this.position).getYears().get(position);
            // The selected brand's id must parse as an integer. 300 is the reply code
            // for this request.
            ApiRequest.getInstance(TApplication.context).queryCarLevels(this.activity, Integer.parseInt(activity.selectedBrand.getBrandId()),
                    activity.modelName, activity.outYear, 300);
            CommonUtil.showProgressDialog(activity, "请稍后...");
        }
    }
}
