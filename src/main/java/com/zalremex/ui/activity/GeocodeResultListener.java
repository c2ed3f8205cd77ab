/*
 * Receives the address geocoded for CalcRouteClickListener and makes it the start or end point of
 * a route. The other end comes from destMarker, which LocationUpdateListener moves to the current
 * location, and intentPoiFlag decides which end is which. With both points set, it resets the
 * strategy tabs to the first tab and calls calculateRoute. Each failure path dismisses the
 * progress dialog and shows a toast.
 */
package com.zalremex.ui.activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class GeocodeResultListener implements OnGeocodeSearchListener {
        final GaodeMapNaviActivity activity;
        GeocodeResultListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }

        public void onGeocodeSearched(GeocodeResult result, int rCode) {
            // Only 1000 is treated as success; 27 and 32 get the network and key error messages,
            // and any other code is appended to the generic error text.
            if (rCode == 1000) {
                if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                    // locating is set only by a successful fix in LocationUpdateListener; without
                    // one no route is built and the GPS-closed message is shown.
                    if (activity.locating) {
                        // Index 0 makes the next RouteTabClickListener click request its first
                        // strategy; tab 4 is highlighted and the other five grayed to match.
                        activity.strategyIndex = 0;
                        // 设置标签样式
                        activity.txt_horizontal_4.setTextColor(activity.getResources().getColor(R.color.route_tab_txt_selector));
                        activity.txt_horizontal_1.setTextColor(activity.getResources().getColor(R.color.gray_2));
                        activity.txt_horizontal_0.setTextColor(activity.getResources().getColor(R.color.gray_2));
                        activity.txt_horizontal_12.setTextColor(activity.getResources().getColor(R.color.gray_2));
                        activity.txt_horizontal_3.setTextColor(activity.getResources().getColor(R.color.gray_2));
                        activity.txt_horizontal_2.setTextColor(activity.getResources().getColor(R.color.gray_2));
                        // Only the first geocoded address is used, even when several match.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        if (activity.intentPoiFlag == 1) {
                            // 自身定位为起点
                            activity.startLatLng = new NaviLatLng(activity.destMarker.getPosition().latitude,
                                    activity.destMarker.getPosition().longitude);
                            // Both lists are cleared before adding, so in either branch each holds
                            // exactly one point when calculateRoute runs.
                            activity.startPoints.clear();
                            activity.startPoints.add(activity.startLatLng);

                            LatLng mapLatLng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint()
                                    .getLongitude());
                            activity.endPoints.clear();
                            activity.endLatLng = new NaviLatLng(mapLatLng.latitude, mapLatLng.longitude);
                            activity.endPoints.add(activity.endLatLng);
                        } else if (activity.intentPoiFlag == 2) {
                            // 自身定位为终点
                            LatLng mapLatLng = new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint()
                                    .getLongitude());
                            activity.startPoints.clear();
                            activity.startLatLng = new NaviLatLng(mapLatLng.latitude, mapLatLng.longitude);
                            activity.startPoints.add(activity.startLatLng);
                            // Here the marker position becomes the end, reversing the flag 1 case.
                            activity.endLatLng = new NaviLatLng(activity.destMarker.getPosition().latitude,
                                    activity.destMarker.getPosition().longitude);
                            activity.endPoints.clear();
                            activity.endPoints.add(activity.endLatLng);
                        }
                        // Runs for any flag value; if it matched neither branch, the lists keep
                        // their previous points.
                        activity.calculateRoute();
                    } else {
                        CommonUtil.dismissProgressDialog();
                        ToastUtils.showLongToast(activity, activity.getString(R.string.location_gps_closed));
                    }
                } else {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showLongToast(activity, activity.getString(R.string.no_result_search));
                }
            } else if (rCode == 27) {
                CommonUtil.dismissProgressDialog();
                ToastUtils.showLongToast(activity, activity.getString(R.string.error_network));
            } else if (rCode == 32) {
                CommonUtil.dismissProgressDialog();
                ToastUtils.showLongToast(activity, activity.getString(R.string.error_key));
            } else {
                CommonUtil.dismissProgressDialog();
                ToastUtils.showLongToast(activity, activity.getString(R.string.error_other) + rCode);
            }
        }

        /**
         * Reverse geocode results are ignored.
         */
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        	
        }
    }
