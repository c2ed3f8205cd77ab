/*
 * Receives navigation callbacks for the activity but acts only on route calculation results. A
 * failure closes the progress dialog with an error toast. A success draws the path on routeOverlay
 * and fills the bottom panel with time, distance, toll and traffic-light totals. It then shows the
 * route panels and sets the title from the selected POI or the destination text, closing the
 * dialog last.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

class NaviEventListener implements AMapNaviListener {
        final GaodeMapNaviActivity activity;
        NaviEventListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReCalculateRouteForYaw() {
        }

        @Override
        public void onReCalculateRouteForTrafficJam() {
        }

        @Override
        public void onArrivedWayPoint(int wayPointIndex) {
        }

        /**
         * 导航开始回调
         */
        @Override
        public void onStartNavi(int type) {
        }

        @Override
        public void onInitNaviSuccess() {
        }

        /**
         * 路径计算失败处理
         */
        @Override
        public void onCalculateRouteFailure(int errorInfo) {
            // Closes the dialog shown by CalcRouteClickListener or RouteTabClickListener;
            // errorInfo itself is not shown.
            CommonUtil.dismissProgressDialog();
            ToastUtils.showLongToast(activity, "路径规划出错");
        }

        /**
         * 路径规划成功处理
         */
        @Override
        public void onCalculateRouteSuccess() {
            AMapNaviPath naviPath = activity.naviInstance.getNaviPath();
            activity.naviInstance.getNaviPaths();
            activity.naviInstance.getNaviGuideList();
            // With no path there is nothing to draw, and the panels are left unchanged.
            if (naviPath == null) {
                return;
            }
            // Adds up the traffic light counts of all non-null steps of the current path; for
            // example, steps with 2, 0 and 3 lights give 5.
            int lightsnum = 0;
            List<AMapNaviStep> list = activity.naviInstance.getNaviPath().getSteps();
            for (AMapNaviStep aMapNaviStep : list) {
                if (aMapNaviStep != null) {
                    lightsnum += aMapNaviStep.getTrafficLightNumber();
                }
            }
            // 显示路径选择图层
            activity.routeOverlay.setAMapNaviPath(naviPath);
            // The path is set before addToMap and zoomToSpan, which draw it and frame the camera
            // on it.
            activity.routeOverlay.addToMap();
            activity.routeOverlay.zoomToSpan();

            // Pattern .0 with FLOOR truncates to one decimal and has no required integer digit:
            // 12345 becomes 12.345 and prints 12.3, while 950 prints .9.
            DecimalFormat tmpDecimalFormat = new DecimalFormat(".0");
            tmpDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
            // Integer division by 60 drops the remainder, so 125 becomes 2.
            activity.txt_time.setText(String.format(activity.getString(R.string.calcroute_time), naviPath.getAllTime() / 60));
            activity.txt_speed.setText(String.format(activity.getString(R.string.calcroute_miles), 
            		tmpDecimalFormat.format(((float)naviPath.getAllLength()/1000))));
            activity.txt_money.setText(String.format(activity.getString(R.string.calcroute_money), naviPath.getTollCost()));
            activity.txt_traff.setText(String.format(activity.getString(R.string.calcroute_traffic), lightsnum));
            // These views show the results and the strategy tabs that RouteTabClickListener steps
            // through.
            activity.relative_bottom.setVisibility(View.VISIBLE);
            activity.btn_gaode_bottom.setVisibility(View.VISIBLE);
            activity.horizontalscrollview.setVisibility(View.VISIBLE);
            activity.linear_left.setVisibility(View.VISIBLE);
            // The selected POI's title takes priority over the typed destination in the title bar.
            if(activity.selectedPoi != null){
            	activity.titleView.setTextCenterSearchNaviText(activity.selectedPoi.getTitle());
            }else{
            	activity.titleView.setTextCenterSearchNaviText(new StringBuilder().append(activity.et_calc_route_dest.getText().toString()).toString());
            }
            // The dialog closes only after all the views above are filled.
            CommonUtil.dismissProgressDialog();
        }

        /**
         * The remaining callbacks are empty; navigation progress, guidance, cross and lane events
         * are not used here.
         */
        @Override public void onGetNavigationText(int type, String text) {}

        /**
         * 导航停止回调
         */
        @Override public void onEndEmulatorNavi() {}

        @Override public void onArriveDestination() {}

        @Override public void onGpsOpenStatus(boolean enabled) {}

        @Override public void notifyParallelRoad(int parallelRoadType) {}

        @Override
        public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
        }

        @Override public void onCalculateMultipleRoutesSuccess(int[] ids) {}

        @Override public void onNaviInfoUpdate(NaviInfo naviinfo) {}

        @Override public void onTrafficStatusUpdate() {}

        @Override public void onLocationChange(AMapNaviLocation location) {}

        @Override public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {}

        @Override public void showCross(AMapNaviCross aMapNaviCross) {}

        @Override public void hideCross() {}

        @Override public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {}

        @Override public void hideLaneInfo() {}
    }
