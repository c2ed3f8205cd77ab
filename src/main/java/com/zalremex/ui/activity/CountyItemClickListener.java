package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.IndexedContact;

class CountyItemClickListener implements AdapterView.OnItemClickListener {

    final SelectInstallCityActivity activity;

    CountyItemClickListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a zero-count entry goes on. Its name goes into countyName, and its code
        // picks which install points to load.
        if(activity.regionList.get(position).getCount() == 0) {
            IndexedContact region = activity.regionList.get(position);
            if(region != null) {
                activity.countyName = region.getName();
                activity.requestInstallPoints("abcdefg", Integer.valueOf(region.getCode()));
            }
        }
    }
}
