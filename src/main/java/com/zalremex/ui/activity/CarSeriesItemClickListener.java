package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.util.Logger;

class CarSeriesItemClickListener implements AdapterView.OnItemClickListener {

    final SelectCarBrandActivity2 activity;

    CarSeriesItemClickListener(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only rank-zero rows open the popup. The name and model id are stored first because
        // the popup's click handlers read them later.
        if (activity.modelItems.get(position).getRank() == 0) {
            activity.modelName = activity.modelItems.get(position).getName();
            activity.modelId = activity.modelItems.get(position).getModelId();
            activity.showSubModelPopup(position);
            Logger.logInfo("SelectCarBrandActivity2", "111");
        }
    }
}
