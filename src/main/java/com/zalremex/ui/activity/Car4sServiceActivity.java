/*
 * Lists 4S dealerships or car-rental points within a radius of the device location, using AMap POI
 * search. The location comes from a bound ALocationService. searchPoi reads it, picks keywords by
 * poiSearchType and hands off to doSearch, whose result arrives later in onPoiSearched. That
 * callback replaces the list on a refresh or appends a page, updates poiItems behind PoiAdapter,
 * and finishes the pull-to-refresh layout. afterRegister binds the service and onPostDestroy
 * unbinds it.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.service.ALocationService;
import com.zalremex.ui.adapter.PoiAdapter;
import com.zalremex.ui.view.chemi.TopView;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.ui.view.pullToReferesh.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class Car4sServiceActivity extends BaseSwipeActivity implements PoiSearch.OnPoiSearchListener  {

    public static final String TAG = Car4sServiceActivity.class.getSimpleName();

    @Bind(R.id.titleV_top)
    TopView titleV_top;

    @Bind(R.id.tv_popup_msg)
    TextView tv_popup_msg;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @Bind(R.id.plv_list_poi)
    PullableListView plv_list_poi;

    @Bind(R.id.tv_no_poi_record)
    TextView tv_no_poi_record;

    private PoiAdapter adapter;
    int poiSearchType = 0; /*0为搜索4s店，其他为搜索租车点*/
    private String poiKeywords;
    private String poiTypes;
    /**
     * This is the list handed to PoiAdapter. onPoiSearched changes it in place and calls
     * notifyDataSetChanged after each change.
     */
    ArrayList poiItems = new ArrayList();
    int totalPage = 1;
    /**
     * Starts at 1 and goes up by one only when a load-more page returns items.
     */
    int currentPage = 1;
    /**
     * Chooses between replacing and appending in onPoiSearched. onStart sets it to true.
     */
    boolean isRefreshing = true;
    /**
     * The radius, in metres, of the search circle around the location fix.
     */
    private int searchRadius = 10000;

    /*自定义服务相关*/
    ALocationService locationService;
    /**
     * searchPoi does nothing while this is false. afterRegister binds only when it is false and
     * locationService is null.
     */
    boolean isBound = false;
    private ServiceConnection serviceConnection = new CarServiceConnection(this);

    /**
     * For example, with poiSearchType 1 the query uses the keyword 租车 and no type filter. Without
     * a usable fix (the location is null or its error code is not 0) it shows a toast and ends the
     * refresh instead of searching.
     */
    void searchPoi(int page) {
        if (isBound) {
            AMapLocation location = locationService.getLocation();
            if (location != null && location.getErrorCode() == 0) {
                if (poiSearchType == 0) {
                    poiKeywords = "4S店|4s店";
                    poiTypes = "汽车服务|汽车销售|汽车维修|摩托车服务";
                } else {
                    poiKeywords = "租车";
                    poiTypes = "";
                }
                doSearch(poiKeywords, poiTypes, page, location);
            } else {
                Toast.makeText(getApplicationContext(), "无法获取定位", Toast.LENGTH_SHORT).show();
                refresh_view.refreshFinish(5);
            }
        }
    }

    private void doSearch(String keyWords, String types, int currentPage, AMapLocation location) {
        // The fix's city code sets the query region, and the bound set below narrows the results
        // to the circle.
        PoiSearch.Query query = new PoiSearch.Query(keyWords, types, location.getCityCode()); // 第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询的页码
        PoiSearch poiSearch = new PoiSearch(getApplicationContext(), query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), searchRadius));// 设置搜索区域为以定位点为圆心，其周围10公里范围

        poiSearch.setOnPoiSearchListener(this);
        // Returns at once. Results arrive through onPoiSearched, since this activity is the
        // listener.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void initArguments(Bundle mBundle) {
        super.initArguments(mBundle);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Falls back to 0, the 4S search, when the extra is missing.
                poiSearchType = bundle.getInt("poiSearchType", 0);
            }
        }
    }

    @Override
    public void afterRegister() {
        if (!isBound && locationService == null) {
            Intent intent = new Intent(getApplicationContext(), ALocationService.class);
            this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); /*绑定服务*/
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_4s_service;
    }

    @Override
    protected void initViews() {
        titleV_top.getUserImageView().setVisibility(View.GONE);
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
        // 0:4s店 1:租车
        if (poiSearchType == 0) {
            titleV_top.setTitle(getString(R.string._4s));
        } else {
            titleV_top.setTitle(getString(R.string.car_hailing));
        }
        titleV_top.getRightTxtButton().setVisibility(View.VISIBLE);
        titleV_top.getRightTxtButton().setOnClickListener(new PoiShowClickListener(this));

        refresh_view.setOnRefreshListener(new PullRefreshListener(this));
        adapter = new PoiAdapter(getApplicationContext(), poiItems);
        plv_list_poi.setAdapter(adapter);
        plv_list_poi.setOnItemClickListener(new PoiItemClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPostDestroy() {
        // Unbinds only when both the flag and the service are set, which matches the guard in
        // afterRegister.
        if (isBound && locationService != null) {
            this.unbindService(serviceConnection);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        // Suggested keywords are only logged and do not affect the list.
        List<String> keywordsSuggestions = result != null ? result.getSearchSuggestionKeywords() : null;
        if (keywordsSuggestions != null) { // 关键字
            if (keywordsSuggestions.size() > 0) {
                for (String s : keywordsSuggestions) {
                    Log.d(TAG, "keyword: == " + s);
                }
            }
        }
        // 1000 is AMap's success code. Any other code takes the error branch below.
        if (errorCode == 1000) {
            totalPage = result.getPageCount();
            Log.d(TAG, "totalPage == " + totalPage);
            if (totalPage > 0) {
                //请求到服务数据时
                tv_no_poi_record.setVisibility(View.GONE);
                // A refresh replaces the whole list with this page's items.
                if (isRefreshing) {
                    refresh_view.refreshFinish(0);
                    poiItems.clear();
                    poiItems.addAll(result.getPois());
                    adapter.notifyDataSetChanged();
                } else {
                    // A load-more appends items and advances currentPage only when the page is
                    // non-empty. An empty page ends the load and toasts that there are no more
                    // points.
                    if (result.getPois().size() > 0) {
                        currentPage++;
                        refresh_view.loadmoreFinish(0);

                        poiItems.addAll(result.getPois());
                        adapter.notifyDataSetChanged();
                    } else {
                        refresh_view.loadmoreFinish(5);
                        Toast.makeText(getApplicationContext(), R.string.toast_no_more_poi, Toast.LENGTH_SHORT).show();
                    }
                }
            } else { //没搜索出结果
                // The empty-state text shows only on a refresh, so a load-more that finds nothing
                // leaves the current list visible.
                if (isRefreshing) {
                    refresh_view.refreshFinish(1);
                    tv_no_poi_record.setVisibility(View.VISIBLE);
                } else {
                    refresh_view.loadmoreFinish(1);
                    tv_no_poi_record.setVisibility(View.GONE);
                }
                Toast.makeText(getApplicationContext(), R.string.toast_no_data, Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d(TAG, "errorCode == " + errorCode);
            //请求服务器错误时
            if (isRefreshing) {
                refresh_view.refreshFinish(1);
                tv_no_poi_record.setVisibility(View.VISIBLE);
            } else {
                refresh_view.loadmoreFinish(1);
                tv_no_poi_record.setVisibility(View.GONE);
            }
            Toast.makeText(getApplicationContext(), "请求周边信息返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts again from page 1 on every start, as a refresh. If the service is not bound yet,
        // searchPoi returns without searching.
        searchPoi(1);
        isRefreshing = true;
    }
}
