/*
 * Main-thread handler for the install-city picker: 100 refreshes the province list, 200 the city
 * list and 300 the region list.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalremex.util.CommonUtil;

class InstallCityHandler extends Handler {

    final SelectInstallCityActivity activity;

    InstallCityHandler(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.provinceAdapter.notifyDataSetChanged();
                break;
            case 200:
                activity.cityAdapter.notifyDataSetChanged();
                break;
            case 300:
                activity.regionAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // This runs for every message, unknown codes included, so each reply clears the progress
        // dialog.
        CommonUtil.dismissProgressDialog();
    }
}
