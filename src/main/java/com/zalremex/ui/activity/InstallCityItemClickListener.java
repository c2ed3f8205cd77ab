/*
 * On a tap on a province row, it records that province and its name on the activity, then requests
 * that province's cities.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalremex.model.IndexedContact;

class InstallCityItemClickListener implements AdapterView.OnItemClickListener {

    final SelectInstallCityActivity activity;

    InstallCityItemClickListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only rows with count 0 respond, and any other count is ignored.
        if (activity.provinceList.get(position).getCount() == 0) {
            IndexedContact item = activity.provinceList.get(position);
            if (item != null) {
                activity.selectedProvince = item;
                // The province code goes to a string and back to an Integer for the city
                // request.
                String pid = String.valueOf(item.getCode());
                activity.provinceName = item.getName();
                // For example, code 11 becomes "11" and then 11. If the code's string form is not
                // an integer, Integer.valueOf throws NumberFormatException. The province and its
                // name are already stored when this request is made.
                activity.requestCities("abcdefg", Integer.valueOf(pid));
            }
        }
    }
}
