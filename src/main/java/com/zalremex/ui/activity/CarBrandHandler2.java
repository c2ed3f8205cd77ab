/*
 * Main-thread handler that refreshes the brand list (code 100) or the model list (code 200), then
 * closes the shared progress dialog.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalremex.util.CommonUtil;

class CarBrandHandler2 extends Handler {

    final SelectCarBrandActivity2 activity;

    CarBrandHandler2(SelectCarBrandActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.brandAdapter.notifyDataSetChanged();
                break;
            case 200:
                activity.modelAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // This runs for every code, unknown ones included, so any reply clears the progress dialog
        // shown before the request.
        CommonUtil.dismissProgressDialog();
    }
}
