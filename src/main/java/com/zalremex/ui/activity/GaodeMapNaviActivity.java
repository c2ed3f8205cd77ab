/*
 * Shows an AMap map screen that keeps start and end point lists and requests driving routes
 * between them from the AMapNavi instance, with six selectable route strategies. Views arrive
 * through bound fields. initArguments then sets up the map, two markers, the geocoder, a one-shot
 * location request and speech, and reads an optional POI from the launching intent. initViews
 * attaches listener objects that each hold this activity, and initData connects the shared poiList
 * to the tip list. Route requests are asynchronous, and naviListener, which receives the results,
 * is registered only between onResume and onPause.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.ui.adapter.TipAdapter;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.SpeechManager;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;

public class GaodeMapNaviActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = GaodeMapNaviActivity.class.getSimpleName();
    @Bind(R.id.title)TitleView titleView;
    @Bind(R.id.title_search)RelativeLayout title_search;
    @Bind(R.id.img_my_location)ImageView img_my_location;
    @Bind(R.id.route_map)MapView mMapView;
    @Bind(R.id.gaode_horizontalscrollview)HorizontalScrollView horizontalscrollview;
    @Bind(R.id.gaode_relative_bottom)RelativeLayout relative_bottom;
    @Bind(R.id.gaode_linear_left)LinearLayout linear_left;
    @Bind(R.id.gaode_button_bottom_route_type)Button btn_gaode_bottom;
    @Bind(R.id.calc_route_cancel)TextView tv_btn_calc_route_cancel;
    @Bind(R.id.calc_route_start)TextView tv_btn_calc_route_start;
    @Bind(R.id.calc_route_my_location_start)ImageView iv_btn_my_location_start;
    @Bind(R.id.calc_route_start_text)EditText et_calc_route_start;//起点文本框
    @Bind(R.id.calc_route_end_text)EditText et_calc_route_dest;
    @Bind(R.id.calc_route_my_location_dest)ImageView iv_btn_my_location_dest;
    @Bind(R.id.calc_route_switch_location)ImageView iv_btn_switch_location;
    @Bind(R.id.gaode_txt_horizontal_4)TextView txt_horizontal_4;
    @Bind(R.id.gaode_txt_horizontal_1)TextView txt_horizontal_1;
    @Bind(R.id.gaode_txt_horizontal_0)TextView txt_horizontal_0;
    @Bind(R.id.gaode_txt_horizontal_12)TextView txt_horizontal_12;
    @Bind(R.id.gaode_txt_horizontal_3)TextView txt_horizontal_3;
    @Bind(R.id.gaode_txt_horizontal_2)TextView txt_horizontal_2;
    @Bind(R.id.gaode_txt_time)TextView txt_time;
    @Bind(R.id.gaode_txt_speed)TextView txt_speed;
    /**
     * txt_money is bound to gaode_txt_kilometer and txt_traff to gaode_txt_money, so go by the id,
     * not the field name.
     */
    @Bind(R.id.gaode_txt_kilometer)TextView txt_money;
    @Bind(R.id.gaode_txt_money)TextView txt_traff;

    private Marker myLocationMarker;
    Marker destMarker;
    AMap aMap;
    RouteOverLay routeOverlay;
    AMapLocationClient locationClient = null;
    AMapLocationClientOption locationOption = null;
    boolean locating = false;
    ArrayList poiList;
    TipAdapter resultAdapter;
    /**
     * Both lists start empty and are passed as they are to every calculateDriveRoute call in this
     * class. setDestination keeps endPoints at exactly one entry.
     */
    ArrayList<NaviLatLng> startPoints = new ArrayList();
    ArrayList<NaviLatLng> endPoints = new ArrayList();
    NaviLatLng startLatLng = new NaviLatLng();
    NaviLatLng endLatLng = new NaviLatLng();
    /**
     * Set from the launching intent's "item" extra. When it is non-null, its title replaces the
     * search title after each accepted calculateRoute request.
     */
    PoiItem selectedPoi;
    AMapNavi naviInstance;
    GeocodeSearch geocodeSearch;
    //是否暂停
    private boolean paused = false;
    boolean autoRoute = true;
    /**
     * Index of the highlighted strategy tab, 0 to 5 as assigned in onClick. It starts at 0,
     * matching the fastest-time tab.
     */
    int strategyIndex = 0;
    int previousIndex = -1;
    @Bind(R.id.calc_route_tip_list)ListView listView;
    /**
     * Stays -1 unless the intent supplies an item, in which case it becomes 1.
     */
    int intentPoiFlag = -1;
    /**
     * These three listeners are built during field initialisation, each holding this activity, so
     * they exist before initArguments and onResume register them.
     */
    private OnGeocodeSearchListener geocodeListener = new GeocodeResultListener(this);
    AMapLocationListener locationListener = new LocationUpdateListener(this);
    private AMapNaviListener naviListener = new NaviEventListener(this);

    /**
     * Replaces the end point with the POI's coordinates and requests a route at once. endPoints is
     * cleared first so it holds exactly one entry; the LatLng is only an intermediate copy of the
     * same latitude and longitude. The title is set to this POI, but calculateRoute can overwrite
     * it with selectedPoi. With intent item A and a call for B, the title shows B and then A once
     * the request is accepted.
     */
    void setDestination(PoiItem poiItem) {
        titleView.setTextCenterSearchNaviText(poiItem.getTitle());
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        endPoints.clear();
        endLatLng = new NaviLatLng(latLng.latitude, latLng.longitude);
        endPoints.add(endLatLng);
        calculateRoute();
    }

    /**
     * Requests a driving route from startPoints to endPoints with no waypoints, always with
     * DRIVING_FASTEST_TIME, whatever strategyIndex holds. A false return means the request was not
     * accepted, and a long toast asks the user to retry. A true return only means the request
     * started; the route itself arrives through naviListener.
     */
    final void calculateRoute() {
        if (!naviInstance.calculateDriveRoute(startPoints, endPoints, null, PathPlanningStrategy.DRIVING_FASTEST_TIME)) {
            ToastUtils.showLongToast(this, "路线计算失败,请重试！");
        } else if (selectedPoi != null) {
            titleView.setTextCenterSearchNaviText(selectedPoi.getTitle());
        }
    }

    /**
     * Relies on mMapView already being bound, since its first line calls into it. The map view
     * must get onCreate with the bundle before getMap is used. The route overlay is built on this
     * map with no path yet.
     */
    @Override protected void initArguments(Bundle bundle) {
        mMapView.onCreate(bundle);
        aMap = mMapView.getMap();
        routeOverlay = new RouteOverLay(aMap, null);
        // The volume keys control the guidance speech while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // AMapNavi.getInstance returns a shared instance, which onDestroy stops and destroys.
        naviInstance = AMapNavi.getInstance(this);
        // Both markers get an icon but no position here.
        myLocationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.current_location))));
        destMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.loc_end))));
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        // The null check keeps this instance from creating a second location client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(locationListener);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
            // Requests a single high-accuracy fix instead of continuous updates; the result goes
            // to locationListener.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
        SpeechManager.getInstance(this).init();
        Intent intent = getIntent();
        // The extra is read twice, once to test it and once to store it. With an item present,
        // selectedPoi and the title are set and intentPoiFlag becomes 1. No route is requested at
        // this point either way.
        if (intent != null && intent.getParcelableExtra("item") != null) {
            selectedPoi = intent.getParcelableExtra("item");
            titleView.setTextCenterSearchNaviText(selectedPoi.getTitle());
            intentPoiFlag = 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gaode_navi;
    }

    /**
     * Attaches one listener object per control, each given this activity so it can reach its
     * fields and methods. The six strategy tabs share this activity's onClick instead.
     */
    @Override protected void initViews() {
        titleView.setImageBack();
        titleView.setTextCenterSearchNavi(new NaviSearchFocusListener(this));
        tv_btn_calc_route_cancel.setOnClickListener(new HideSearchClickListener(this));
        tv_btn_calc_route_start.setOnClickListener(new CalcRouteClickListener(this));
        iv_btn_my_location_start.setOnClickListener(new SetStartToMyLocationListener(this));
        et_calc_route_start.addTextChangedListener(new StartInputTipsWatcher(this));
        et_calc_route_start.setOnClickListener(new FocusStartClickListener(this));
        iv_btn_switch_location.setOnClickListener(new SwapRouteClickListener(this));
        iv_btn_my_location_dest.setOnClickListener(new SetDestToMyLocationListener(this));
        et_calc_route_dest.addTextChangedListener(new DestInputTipsWatcher(this));
        et_calc_route_dest.setOnClickListener(new NaviFocusListener(this));
        listView.setOnItemClickListener(new NaviTipItemClickListener(this));
        img_my_location.setOnClickListener(new LocationButtonListener(this));
        btn_gaode_bottom.setOnClickListener(new NaviCustomOpenListener(this));
        linear_left.setOnClickListener(new RouteTabClickListener(this));
        txt_horizontal_4.setOnClickListener(this);
        txt_horizontal_1.setOnClickListener(this);
        txt_horizontal_0.setOnClickListener(this);
        txt_horizontal_12.setOnClickListener(this);
        txt_horizontal_3.setOnClickListener(this);
        txt_horizontal_2.setOnClickListener(this);
    }

    /**
     * The adapter is built over the same poiList instance, so changes to poiList followed by a
     * notify on resultAdapter show up in listView. Assigning a new list to poiList would not reach
     * the adapter.
     */
    @Override protected void initData() {
        poiList = new ArrayList();
        resultAdapter = new TipAdapter(this.getApplicationContext(), poiList);
        listView.setAdapter(resultAdapter);
    }

    /**
     * Handles the six strategy tabs. The progress dialog is shown before the switch, for any
     * clicked view. Each case records strategyIndex, gives its own tab the clicked colour and the
     * other five the default, and requests a route with its strategy. Tab suffixes do not match
     * the index: _4 gives 0 and fastest time, _1 gives 1 and lowest cost, _0 gives 2 and the
     * default strategy, _12 gives 3 and avoid congestion, _3 gives 4 and no expressways, _2 gives
     * 5 and shortest distance.
     */
    @Override public void onClick(View view) {
        CommonUtil.showProgressDialog(this, getString(R.string.calculating_route));
        switch (view.getId()) {
            case R.id.gaode_txt_horizontal_4://速度最快
                strategyIndex = 0;
                txt_horizontal_4.setTextColor(getResources().getColor(R.color.text_gaode_clicked_color));
                txt_horizontal_1.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_0.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_12.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_3.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_2.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                // A false return only shows a toast; strategyIndex and the tab colours keep the
                // values just set.
                if (!naviInstance.calculateDriveRoute(startPoints,
                        endPoints, null,
                        PathPlanningStrategy.DRIVING_FASTEST_TIME)) {
                    ToastUtils.showLongToast(this, "路线计算失败,检查参数情况");
                }
                break;
            case R.id.gaode_txt_horizontal_1://费用最少
                strategyIndex = 1;
                txt_horizontal_4.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_1.setTextColor(getResources().getColor(R.color.text_gaode_clicked_color));
                txt_horizontal_0.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_12.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_3.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_2.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                if (!naviInstance.calculateDriveRoute(startPoints,
                        endPoints, null,
                        PathPlanningStrategy.DRIVING_SAVE_MONEY)) {
                    ToastUtils.showLongToast(this, "路线计算失败,检查参数情况");
                }
                break;
            case R.id.gaode_txt_horizontal_0:
                strategyIndex = 2;
                txt_horizontal_4.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_1.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_0.setTextColor(getResources().getColor(R.color.text_gaode_clicked_color));
                txt_horizontal_12.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_3.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_2.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                if (!naviInstance.calculateDriveRoute(startPoints,
                        endPoints, null,
                        PathPlanningStrategy.DRIVING_DEFAULT)) {
                    ToastUtils.showLongToast(this, "路线计算失败,检查参数情况");
                }
                break;
            case R.id.gaode_txt_horizontal_12://躲避拥堵
                strategyIndex = 3;
                txt_horizontal_4.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_1.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_0.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_12.setTextColor(getResources().getColor(R.color.text_gaode_clicked_color));
                txt_horizontal_3.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_2.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                if (!naviInstance.calculateDriveRoute(startPoints,
                        endPoints, null,
                        PathPlanningStrategy.DRIVING_AVOID_CONGESTION)) {
                    ToastUtils.showLongToast(this, "路线计算失败,检查参数情况");
                }
                break;
            case R.id.gaode_txt_horizontal_3://不走高速

                strategyIndex = 4;
                txt_horizontal_4.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_1.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_0.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_12.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_3.setTextColor(getResources().getColor(R.color.text_gaode_clicked_color));
                txt_horizontal_2.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                if (!naviInstance.calculateDriveRoute(startPoints,
                        endPoints, null,
                        PathPlanningStrategy.DRIVING_NO_EXPRESS_WAYS)) {
                    ToastUtils.showLongToast(this, "路线计算失败,检查参数情况");
                }
                break;
            case R.id.gaode_txt_horizontal_2://距离最短
                strategyIndex = 5;
                txt_horizontal_4.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_1.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_0.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_12.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_3.setTextColor(getResources().getColor(R.color.text_gaode_default_color));
                txt_horizontal_2.setTextColor(getResources().getColor(R.color.text_gaode_clicked_color));
                if (!naviInstance.calculateDriveRoute(startPoints,
                        endPoints, null,
                        PathPlanningStrategy.DRIVING_SHORT_DISTANCE)) {
                    ToastUtils.showLongToast(this, "路线计算失败,检查参数情况");
                }
                break;
        }
    }

    /**
     * Releases resources in this order: location is stopped and its client destroyed and nulled,
     * then the map view is destroyed, then navigation is stopped and the AMapNavi instance
     * destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mMapView.onDestroy();
        naviInstance.stopNavi();
        naviInstance.destroy();
    }

    /**
     * Removing naviListener here means navigation callbacks reach this activity only while it is
     * resumed.
     */
    @Override public void onPause() {
        super.onPause();
        mMapView.onPause();
        paused = true;
        naviInstance.removeAMapNaviListener(naviListener);
    }

    /**
     * Re-adds naviListener on every resume, so each add is paired with the removal in onPause. The
     * paused flag is only cleared here.
     */
    @Override public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (paused) {
            paused = false;
        }
        naviInstance.addAMapNaviListener(naviListener);
    }

    /**
     * Lets the map view write its state into the outgoing bundle, so the state can be restored
     * when a saved bundle is passed to mMapView.onCreate.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
