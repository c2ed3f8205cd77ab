/*
 * Starts a single high-accuracy location fix, creating the client and its option lazily on the
 * first click; results go to the activity's locationListener.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;

class LocationButtonListener implements View.OnClickListener {
        final GaodeMapNaviActivity activity;
        LocationButtonListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }
        public void onClick(View v) {
            if (activity.locationClient == null) {
                activity.locationClient = new AMapLocationClient(activity.getApplicationContext());
                activity.locationClient.setLocationListener(activity.locationListener);
            }
            // The option is applied to the client only when the option is first created; later
            // clicks reuse the client as already configured.
            if (activity.locationOption == null) {
                activity.locationOption = new AMapLocationClientOption();
                activity.locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
                activity.locationOption.setOnceLocation(true);
                activity.locationClient.setLocationOption(activity.locationOption);
            }
            // Stopping first restarts the request, so each click asks for a fresh single fix even
            // if one is still pending.
            activity.locationClient.stopLocation();
            activity.locationClient.startLocation();
        }
    }
