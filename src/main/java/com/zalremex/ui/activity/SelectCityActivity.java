/*
 * Shows a letter-sectioned list of cities, with a search box and letter index handled by helper
 * listeners, and starts a one-shot location request. initData shows TApplication.cacheList
 * straight away when it holds more than one entry. Otherwise it shows a progress dialog and sends
 * city request 100. onResult then passes the returned CityInfo, or a cache scan when none came
 * back, to a background thread. updateCityFile downloads and parses a city file and then messages
 * handler. fillCityList turns the cached entries into the sectioned list the adapter draws, and
 * the location client built in initViews is stopped and released in onDestroy.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CityEntry;
import com.zalremex.model.CityInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.adapter.FolderListAdapter;
import com.zalremex.ui.view.LetterIndexView;
import com.zalremex.ui.view.PinnedSectionListView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.FileUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectCityActivity extends BaseSwipeActivity implements ResultListener {
    /**
     * Flat list for the adapter: a header entry with count 1 comes before the first city of each
     * new letter, followed by the cities themselves.
     */
    ArrayList<CityEntry> cityList;
    FolderListAdapter cityAdapter;
    /**
     * Maps a letter to the position of its header entry in cityList; for entries with letters B,
     * B, C, fillCityList records B→0 and C→3.
     */
    public HashMap cityIndexMap;
    @Bind(R.id.titleView)
    TitleView titleView;
    @Bind(R.id.edit_search)
    EditText edit_search;
    @Bind(R.id.txt_location)
    TextView txt_location;
    @Bind(R.id.listView)
    PinnedSectionListView listView;
    @Bind(R.id.letterIndexView)
    LetterIndexView letterIndexView;
    @Bind(R.id.txt_center)
    TextView txt_center;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initViews() {
        titleView.setImageBack();
        titleView.setTitle(getString(R.string.city_select));
        // The search box, letter index and list clicks are handed to helper listener classes that
        // each receive this activity.
        edit_search.addTextChangedListener(new CityFilterTextWatcher(this));

        letterIndexView.init(new CityLetterTouchListener(this));
        listView.setOnItemClickListener(new CityItemClickListener2(this));

        // The client is built only when none exists; onDestroy nulls it, so a later run of this
        // method would build a fresh one. locationListener is a field initializer, so it is
        // already set here even though it is declared further down.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            locationClient.setLocationListener(locationListener);
            //初始化AMapLocationClientOption对象
            locationOption = new AMapLocationClientOption();
            //设置定位模式为低功耗模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            //设置是否使用GPS
            locationOption.setGpsFirst(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    protected void initData() {
        cityList = new ArrayList<CityEntry>();
        cityIndexMap = new HashMap();
        // The adapter is given the same list and map objects that fillCityList fills before
        // calling notifyDataSetChanged.
        cityAdapter = new FolderListAdapter(this, cityList, cityIndexMap);
        listView.setAdapter(cityAdapter);
        // A cache with more than one entry is shown directly; a null cache, or one with zero or
        // one entries, triggers a download instead.
        if (TApplication.cacheList != null && TApplication.cacheList.size() > 1) {
            fillCityList();
        } else {
            downloadCityData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时注销监听服务
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Returns without effect for a null or empty url, or when the download fails.
     */
    void updateCityFile(String url) {
        if (StringUtils.isEmptyOrNull(url)) return;
        if (FileUtil.downloadFile(url, AppConfig.cityDir)) {
            // 下载的文件名改为 .xml 后缀后解析
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".") + 1) + "xml";
            // fileName keeps the url's last path segment up to and including its last dot and
            // appends "xml", so ".../files/city.zip" becomes "city.xml", read from
            // AppConfig.cityDir.
            FileUtil.parseCityXml(AppConfig.cityDir + fileName);
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Built when the activity is constructed; updateCityFile sends it an empty message after
     * parsing.
     */
    Handler handler = new CityHandler(this);

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The directory is created when missing so listFiles can report cached files. updateCity gets
     * false as its last argument when the directory holds files, and true when it is empty or
     * listFiles returns null. The progress dialog shown here is closed in onResult or onFailure.
     */
    private void downloadCityData() {
        CommonUtil.showProgressDialog(this, getString(R.string.loading_tip_load));
        File dir = new File(AppConfig.cityDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File[] cached = dir.listFiles();
        if (cached != null && cached.length > 0) {
            ApiRequest.getInstance(getApplicationContext()).updateCity(this, 100, false);
        } else {
            ApiRequest.getInstance(getApplicationContext()).updateCity(this, 100, true);
        }
    }

    /**
     * Walks TApplication.cacheList in its stored order without sorting, so a letter gets a header
     * only where its first entry appears. With letters B, C, B the list becomes header B, B,
     * header C, C, B. cityIndexMap is not cleared here; initData creates it empty just before
     * calling this.
     */
    final void fillCityList() {
        for (int i = 0; i < TApplication.cacheList.size(); i++) {
            CityEntry cityEntry = TApplication.cacheList.get(i);
            // 每个新字母先插入一个分组标题项
            if (!cityIndexMap.containsKey(cityEntry.getLetter())) {
                CityEntry hc = new CityEntry();
                hc.setName(cityEntry.getName());
                hc.setCount(1);
                cityList.add(hc);
                cityIndexMap.put(hc.getLetter(), cityList.size() - 1);
            }
            cityList.add(cityEntry);
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Field initializer, so the listener exists before initViews passes it to the location client.
     */
    private AMapLocationListener locationListener = new CityLocationListener(this);

    String searchText = "";


    /**
     * onCode and onSuccess do nothing here; request 100 is handled in onResult and onFailure.
     */
    @Override
    public void onCode(int code) {

    }

    @Override
    public void onSuccess(ResponseData responseData, int id) {

    }

    /**
     * Closes the dialog opened by downloadCityData and shows the default toast; the request is not
     * repeated.
     */
    @Override
    public void onFailure(final com.a.a.c.b error, final String msg, final int id) {
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
    }

    @Override
    public void onResult(ResponseData responseData, int id) {
        // The progress dialog is closed first, whatever the result or id.
        CommonUtil.dismissProgressDialog();
        switch (id) {
            case 100:
                if (responseData.isSuccess()) {
                    CityInfo cityInfo = (CityInfo) responseData.getData();
                    // A returned CityInfo goes to CityFileUrlTask and a null payload to
                    // CacheScanTask, each run on a new thread.
                    if (cityInfo != null) {
                        new Thread(new CityFileUrlTask(this, cityInfo)).start();
                    } else {
                        new Thread(new CacheScanTask(this)).start();
                    }
                } else {
                    // Status "310" opens a TokenDialog whose positive button runs
                    // LogoutClickListener; other failure statuses show nothing.
                    if (responseData.getStatus().equals("310")) {
                        TokenDialog dialog = new TokenDialog(this);
                        dialog.setOnPositiveListener(new LogoutClickListener(this, dialog));
                        dialog.show();
                    }
                }
                break;
        }
    }
}
