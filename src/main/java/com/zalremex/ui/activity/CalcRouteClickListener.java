/*
 * Handles the route button by checking the start and destination fields. It then either geocodes
 * the one field that is not the my-position string, or asks the activity to calculate a route
 * directly. intentPoiFlag is written before the async geocode starts, so GeocodeResultListener
 * knows which end the geocoded address fills. The progress dialog opened here is closed later by
 * that listener or by NaviEventListener.
 */
package com.zalremex.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.zalremex.util.ViewAnimUtil;

class CalcRouteClickListener implements View.OnClickListener {
        final GaodeMapNaviActivity activity;
        CalcRouteClickListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }
        public void onClick(View v) {
            // This first check uses the untrimmed text, so a destination of only spaces passes
            // here and is caught by the trimmed check below, after the dialog has been shown.
            if (StringUtils.isEmptyOrNull(activity.et_calc_route_dest.getText().toString())) {
                ToastUtils.showLongToast(activity, activity.getString(R.string.inputendpoint));
            } else {
            	ScreenUtil.setFullScreen(false, activity);
                CommonUtil.showProgressDialog(activity, activity.getString(R.string.duringcalcrouting));
                ViewAnimUtil.hideView(activity.titleView);
                ViewAnimUtil.showView(activity.title_search);
                // 判断编辑框的内容，若都符合规定，则进行路线计算
                if (TextUtils.isEmpty(activity.et_calc_route_start.getText().toString().trim())) {
                    // 起点输入框不能为空
                    Toast.makeText(activity.getApplicationContext(), R.string.tip_startpoint_cannot_empty, Toast.LENGTH_SHORT).show();
                    // Each early return dismisses the dialog opened above, since no route request
                    // is made after it.
                    CommonUtil.dismissProgressDialog();
                    return;
                } else if (TextUtils.isEmpty(activity.et_calc_route_dest.getText().toString().trim())) {
                    // 终点输入框不能为空
                    Toast.makeText(activity.getApplicationContext(), R.string.tip_enpoint_cannot_empty, Toast.LENGTH_SHORT).show();
                    CommonUtil.dismissProgressDialog();
                    return;
                }
                // Equal start and destination only produce a toast; execution continues into the
                // branches below.
                if (activity.et_calc_route_start.getText().toString().trim()
                        .equals(activity.et_calc_route_dest.getText().toString().trim())) {
                    // 起点终点不能相同
                    Toast.makeText(activity.getApplicationContext(), R.string.tip_route_same, Toast.LENGTH_SHORT).show();
                }
                // Start is the my-position string and destination is not: flag 1 tells the geocode
                // callback to use the marker position as start and the geocoded destination text
                // as end.
                if (activity.getString(R.string.myposition).equals(activity.et_calc_route_start.getText().toString().trim())
                        && !activity.getString(R.string.myposition).equals(
                        		activity.et_calc_route_dest.getText().toString().trim())) {
                	activity.intentPoiFlag = 1;
                    Log.d(GaodeMapNaviActivity.TAG, "calcRouteType == " + activity.intentPoiFlag);
                    GeocodeQuery query = new GeocodeQuery(activity.et_calc_route_dest.getText().toString(), "");// 查询指定地址经纬度
                    activity.geocodeSearch.getFromLocationNameAsyn(query);
                } else if (activity.getString(R.string.myposition).equals(
                		activity.et_calc_route_dest.getText().toString().trim())
                        && !activity.getString(R.string.myposition).equals(
                                activity.et_calc_route_start.getText().toString().trim())) {
                	// Mirror case: flag 2 makes the geocoded start text the start and the marker
                	// position the end.
                	activity.intentPoiFlag = 2;
                    Log.d(GaodeMapNaviActivity.TAG, "calcRouteType == " + activity.intentPoiFlag);
                    GeocodeQuery query = new GeocodeQuery(activity.et_calc_route_start.getText().toString(), "");
                    activity.geocodeSearch.getFromLocationNameAsyn(query);
                } else {
                	// Both fields or neither hold the my-position string, so no geocode runs and
                	// calculateRoute is called at once with flag -1.
                	activity.intentPoiFlag = -1;
                    Log.d(GaodeMapNaviActivity.TAG, "calcRouteType == " + activity.intentPoiFlag);
                    activity.calculateRoute();
                }

            }
        }
    }
