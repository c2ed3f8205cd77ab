/*
 * Handles location fixes. A fix with error code 0 sets locating, moves destMarker to the current
 * position and pans the map there. GeocodeResultListener later reads that marker as the
 * my-position end of a route. When a POI is selected, the fix also becomes the sole start point
 * and setDestination is called.
 */
package com.zalremex.ui.activity;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.zalremex.util.ToastUtils;

class LocationUpdateListener implements AMapLocationListener {
        final GaodeMapNaviActivity activity;
        LocationUpdateListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }
        public void onLocationChanged(AMapLocation loc) {
            Log.d(GaodeMapNaviActivity.TAG, "location.getErrorCode() == " + loc.getErrorCode());
            if (loc.getErrorCode() == 0) {
                activity.locating = true;
                // 地图自身定位到的位置为起点
                if(activity.selectedPoi != null){
                	activity.startLatLng = new NaviLatLng(loc.getLatitude(), loc.getLongitude());
                	activity.startPoints.clear();
                	activity.startPoints.add(activity.startLatLng);
                }
                LatLng mapLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                activity.destMarker.setPosition(mapLatLng);
                // autoRoute gives the first camera move a fixed zoom of 15 and is then cleared;
                // later fixes keep the current zoom.
                if (activity.autoRoute) {
                    activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapLatLng, 15));
                    activity.autoRoute = false;
                } else {
                    activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapLatLng, activity.aMap.getCameraPosition().zoom));
                }
                if(activity.selectedPoi != null){
                	activity.setDestination(activity.selectedPoi);
                }
            } else {
                ToastUtils.showLongToast(activity, "定位出现异常");
            }
        }
    }
