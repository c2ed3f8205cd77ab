/*
 * Steps through alternative driving strategies one click at a time, using strategyIndex as a
 * cursor shared with GeocodeResultListener, which resets it to 0 before each new route. Each click
 * highlights the next tab, scrolls the strip past the tabs before it and asks naviInstance for a
 * route with that strategy. The result arrives in NaviEventListener, which redraws the route and
 * closes the dialog. After five clicks the index is 5, and further clicks do nothing until it is
 * reset.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.amap.api.navi.enums.PathPlanningStrategy;
import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ToastUtils;

class RouteTabClickListener implements View.OnClickListener {
        final GaodeMapNaviActivity activity;
        RouteTabClickListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }
        public void onClick(View v) {
            // Holds only whether the request was accepted; the route itself arrives later through
            // the navigation listener.
            boolean calcRouteSuccess;
            switch (activity.strategyIndex) {
            // 依次计算不同策略的路径,滚动下方的标签
            case 0:
                // Index 0: the dialog is shown first, tab 1 is highlighted, a money-saving route
                // is requested and the index moves to 1.
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.duringcalcrouting));;
                activity.strategyIndex = 1;
                // The scroll offsets across the cases imply the strip order 4, 1, 0, 12, 3, 2;
                // here only tab 4's width is skipped.
                activity.horizontalscrollview.scrollTo(activity.txt_horizontal_4.getWidth(), 0);
                // All six colors are set on each click, so exactly one tab stays highlighted
                // whatever was highlighted before.
                activity.txt_horizontal_4.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_1.setTextColor(activity.getResources().getColor(R.color.route_tab_txt_selector));
                activity.txt_horizontal_0.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_12.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_3.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_2.setTextColor(activity.getResources().getColor(R.color.gray_2));
                // Uses the start and end lists last set by GeocodeResultListener, the location
                // callback or the swap button; null means no waypoints.
                calcRouteSuccess = activity.naviInstance.calculateDriveRoute(activity.startPoints, activity.endPoints, null,
                        PathPlanningStrategy.DRIVING_SAVE_MONEY);
                // A false return means the request was not accepted, which is reported by a toast.
                if (!calcRouteSuccess) {
                    ToastUtils.showLongToast(activity, "路线计算失败,检查参数情况");
                }
                break;
            // Index 1: tab 0 is highlighted with the default strategy; the offset adds tab 1's
            // width, so widths 100 and 120 give x = 220.
            case 1:
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.duringcalcrouting));;
                activity.horizontalscrollview.scrollTo(
                        activity.txt_horizontal_4.getWidth() + activity.txt_horizontal_1.getWidth(), 0);
                activity.strategyIndex = 2;
                activity.txt_horizontal_4.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_1.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_0.setTextColor(activity.getResources().getColor(R.color.route_tab_txt_selector));
                activity.txt_horizontal_12.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_3.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_2.setTextColor(activity.getResources().getColor(R.color.gray_2));
                calcRouteSuccess = activity.naviInstance.calculateDriveRoute(activity.startPoints, activity.endPoints, null,
                        PathPlanningStrategy.DRIVING_DEFAULT);
                if (!calcRouteSuccess) {
                    ToastUtils.showLongToast(activity, "路线计算失败,检查参数情况");
                }
                break;
            // Index 2: tab 12 with congestion avoidance; the offset now spans three tabs, for
            // example 100 + 120 + 90 = 310.
            case 2:
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.duringcalcrouting));
                activity.horizontalscrollview.scrollTo(activity.txt_horizontal_4.getWidth()
                        + activity.txt_horizontal_1.getWidth() + activity.txt_horizontal_0.getWidth(), 0);
                activity.strategyIndex = 3;
                activity.txt_horizontal_4.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_1.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_0.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_12.setTextColor(activity.getResources().getColor(R.color.route_tab_txt_selector));
                activity.txt_horizontal_3.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_2.setTextColor(activity.getResources().getColor(R.color.gray_2));
                calcRouteSuccess = activity.naviInstance.calculateDriveRoute(activity.startPoints, activity.endPoints, null,
                        PathPlanningStrategy.DRIVING_AVOID_CONGESTION);
                if (!calcRouteSuccess) {
                    ToastUtils.showLongToast(activity, "路线计算失败,检查参数情况");
                }
                break;
            // Index 3: tab 3 with no expressways, the offset spanning four tabs.
            case 3:
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.duringcalcrouting));;
                activity.horizontalscrollview.scrollTo(activity.txt_horizontal_4.getWidth()
                        + activity.txt_horizontal_1.getWidth() + activity.txt_horizontal_0.getWidth()
                        + activity.txt_horizontal_12.getWidth(), 0);
                activity.strategyIndex = 4;
                activity.txt_horizontal_4.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_1.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_0.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_12.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_3.setTextColor(activity.getResources().getColor(R.color.route_tab_txt_selector));
                activity.txt_horizontal_2.setTextColor(activity.getResources().getColor(R.color.gray_2));
                calcRouteSuccess = activity.naviInstance.calculateDriveRoute(activity.startPoints, activity.endPoints, null,
                        PathPlanningStrategy.DRIVING_NO_EXPRESS_WAYS);
                if (!calcRouteSuccess) {
                    ToastUtils.showLongToast(activity, "路线计算失败,检查参数情况");
                }
                break;
            // Index 4: tab 2 with the shortest distance, the offset spanning five tabs; the index
            // becomes 5, which no case handles.
            case 4:
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.duringcalcrouting));;
                activity.horizontalscrollview.scrollTo(activity.txt_horizontal_4.getWidth()
                        + activity.txt_horizontal_1.getWidth() + activity.txt_horizontal_0.getWidth()
                        + activity.txt_horizontal_12.getWidth() + activity.txt_horizontal_3.getWidth(), 0);
                activity.strategyIndex = 5;
                activity.txt_horizontal_4.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_1.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_0.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_12.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_3.setTextColor(activity.getResources().getColor(R.color.gray_2));
                activity.txt_horizontal_2.setTextColor(activity.getResources().getColor(R.color.route_tab_txt_selector));
                calcRouteSuccess = activity.naviInstance.calculateDriveRoute(activity.startPoints, activity.endPoints, null,
                        PathPlanningStrategy.DRIVING_SHORT_DISTANCE);
                if (!calcRouteSuccess) {
                    ToastUtils.showLongToast(activity, "路线计算失败,检查参数情况");
                }
                break;
            // Index 5 or any other value lands here and changes nothing: no dialog, no color
            // change, no request.
            default:
                break;
            }
        }
    }
