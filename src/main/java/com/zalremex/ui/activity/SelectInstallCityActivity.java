/*
 * Lets the user step down from province to city to region to install point. Each level is fetched
 * with ApiRequest.queryAreas and answered in onSuccess by request id: 400 provinces, 500 cities,
 * 600 regions and 700 install points. Provinces fill the main pinned list, while cities, regions
 * and install points appear in full-screen popups dropped below the title bar. Each level has its
 * own list, letter-to-header map and adapter, all created once in initData. The three fill methods
 * sort the parsed items with CityNameComparator, insert a header item before each new letter,
 * record its position and then send a HANDLER_MESSAGE code to handler. onStop dismisses and drops
 * the popups, so later responses build them again.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.api.ApiResult;
import com.zalremex.base.AppBaseActivity;
import com.zalremex.model.IndexedContact;
import com.zalremex.model.ShopItem;
import com.zalremex.request.ApiRequest;
import com.zalremex.ui.adapter.SectionAdapter;
import com.zalremex.ui.adapter.TagListAdapter;
import com.zalremex.ui.view.LetterIndexView;
import com.zalremex.ui.view.PinnedSectionListView;
import com.zalremex.ui.view.chemi.TopView;
import com.zalremex.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectInstallCityActivity extends AppBaseActivity {
    @Bind(R.id.titleV_top)
    TopView titleV_top;
    @Bind(R.id.pinnedSectionListView)
    PinnedSectionListView pinnedSectionListView;
    @Bind(R.id.letterIndexView)
    LetterIndexView letterIndexView;
    @Bind(R.id.tv_city_name_center)
    TextView tv_city_name_center;

    /**
     * Province rows with a header item before each new letter, shown in pinnedSectionListView;
     * provinceIndexMap maps each letter to its header's position.
     */
    ArrayList<IndexedContact> provinceList;
    TagListAdapter provinceAdapter;
    public HashMap provinceIndexMap;

    /**
     * Backs the list inside provincePopup; fillCityList clears and refills both cityList and
     * cityIndexMap on every call.
     */
    ArrayList<IndexedContact> cityList;
    TagListAdapter cityAdapter;
    public HashMap cityIndexMap;

    /**
     * Backs the list inside cityPopup; the 600 branch of onSuccess clears regionList and
     * regionIndexMap before fillRegionList adds to them.
     */
    ArrayList<IndexedContact> regionList;
    TagListAdapter regionAdapter;
    public HashMap regionIndexMap;

    /**
     * Install points from the 700 response, listed without headers through installPointAdapter
     * inside popup.
     */
    ArrayList<ShopItem> installPointList;
    private SectionAdapter installPointAdapter;

    String provinceName;
    String cityName;
    String countyName;

    public IndexedContact selectedProvince = null;
    public IndexedContact selectedCity = null;

    /**
     * Going by the code, provincePopup holds the city list and cityPopup holds the region list.
     */
    PopupWindow provincePopup = null;
    PopupWindow cityPopup = null;
    private PopupWindow popup = null;
    /**
     * Shared by all three popup builders, which each overwrite them, so they refer to whichever
     * popup content was inflated last.
     */
    private View view = null;
    private View popupWindow = null;
    private PinnedSectionListView cityPopupList = null;
    private PinnedSectionListView regionPopupList = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wash_city;
    }

    @Override
    protected void initViews() {
        titleV_top.setBackgroundColor(getResources().getColor(R.color.title_background_wash));
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
        titleV_top.getIconBackButton().setOnClickListener(new InstallCityBackListener(this));
        titleV_top.getTv_top_title().setTextColor(getResources().getColor(R.color.color_white));

        titleV_top.getTv_top_title().setText(R.string.str_selectinstallcity_bjj);
        
        letterIndexView.init(new InstallCityLetterTouchListener(this));
        // Clicks on the main province list go to InstallCityItemClickListener; each popup list
        // gets its own listener when it is built.
        pinnedSectionListView.setOnItemClickListener(new InstallCityItemClickListener(this));
    }

    @Override
    protected void initData() {
        // All three lists, maps and adapters are created here, though only provinceAdapter is
        // attached now; the popup builders attach cityAdapter and regionAdapter later.
        provinceList = new ArrayList();
        provinceIndexMap = new HashMap();
        provinceAdapter = new TagListAdapter(getApplicationContext(), provinceList, provinceIndexMap);
        pinnedSectionListView.setAdapter(provinceAdapter);

        cityList = new ArrayList();
        cityIndexMap = new HashMap();
        cityAdapter = new TagListAdapter(getApplicationContext(), cityList, cityIndexMap);

        regionList = new ArrayList();
        regionIndexMap = new HashMap();
        regionAdapter = new TagListAdapter(getApplicationContext(), regionList, regionIndexMap);

        installPointList = new ArrayList();
        installPointAdapter = new SectionAdapter(getApplicationContext(), installPointList);
        // Province request with a constant token and parent 1; its answer reaches onSuccess with
        // id 400.
        requestProvinces("abcdefg");
    }

    /**
     * Builds one ShopItem per array element with org.json's opt getters. A missing key gives ""
     * for strings, 0 for ints and NaN for lat and lon instead of throwing. The local list shadows
     * the installPointList field, which stays untouched; a null array yields an empty list.
     */
    private ArrayList parseInstallPoints(JSONArray data) {
        ArrayList installPointList = new ArrayList();
        if (data != null) {
            for (int index = 0; index < data.length(); index++) {
                ShopItem item = new ShopItem();
                JSONObject jsonObject = data.optJSONObject(index);
                item.setAddress(jsonObject.optString("address"));
                item.setCsTel(jsonObject.optString("csTel"));
                item.setLatitude(jsonObject.optDouble("lat"));
                item.setLongitude(jsonObject.optDouble("lon"));
                item.setMasterName(jsonObject.optString("masterName"));
                item.setMasterPsn(jsonObject.optString("masterPsn"));
                item.setMasterTel(jsonObject.optString("masterTel"));
                item.setOtherCode(jsonObject.optString("otherCode"));
                item.setPointCode(jsonObject.optInt("pointCode"));
                item.setPointName(jsonObject.optString("pointName"));
                item.setRegionCode(jsonObject.optString("regionCode"));
                item.setState(jsonObject.optInt("state"));
                item.setType(jsonObject.optInt("type"));
                installPointList.add(item);
            }
        }
        return installPointList;
    }

    /**
     * Types 0, 1 and 2 read the province, city and region keys; any other type yields items with
     * default name and code. Codes go through optInt, so a non-numeric code becomes 0.
     */
    private ArrayList parseIndexedContacts(JSONArray data, int type) {
        // The local list shadows the cityList field; a null array returns it empty.
        ArrayList cityList = new ArrayList();
        if (data != null) {
            for (int index = 0; index < data.length(); index++) {
                IndexedContact item = new IndexedContact();
                JSONObject jsonObject = data.optJSONObject(index);
                if (type == 0) {
                    item.setCode(jsonObject.optInt("provCode"));
                    item.setName(jsonObject.optString("provName"));
                }
                if (type == 1) {
                    item.setCode(jsonObject.optInt("cityCode"));
                    item.setName(jsonObject.optString("cityName"));
                }
                if (type == 2) {
                    item.setCode(jsonObject.optInt("regionCode"));
                    item.setName(jsonObject.optString("regionName"));
                }
                cityList.add(item);
            }
        }
        return cityList;
    }

    /**
     * Handler message codes; they differ from the request ids 400 to 700 passed to queryAreas.
     */
    private static final int HANDLER_MESSAGE_PROVINCE = 100;
    private static final int HANDLER_MESSAGE_CITY = 200;
    private static final int HANDLER_MESSAGE_REGION = 300;
    private Handler handler = new InstallCityHandler(this);

    /**
     * Asks for level 1 entries under parentId, answered as id 500, and shows a progress message.
     */
    void requestCities(String token, int parentId) {
        ApiRequest.getInstance(getApplicationContext()).queryAreas(token, 1, parentId, 500, this);
        showProgress("正在获取城市列表...");
    }

    /**
     * Sorts the input in place and then appends to provinceList without clearing it or the map. A
     * new header copies the current item's name and gets count 1, and its letter keys its
     * position. Sorted letters A, A, B give header A at 0 and header B at 3.
     */
    private void fillProvinceList(ArrayList provinceList2) {
        Collections.sort(provinceList2, new CityNameComparator(this));
        for (int i = 0; i < provinceList2.size(); i++) {
            IndexedContact contact = (IndexedContact) provinceList2.get(i);
            // 每个新字母先插入一个分组标题项
            if (!provinceIndexMap.containsKey(contact.getLetter())) {
                IndexedContact hc = new IndexedContact();
                hc.setName(contact.getName());
                hc.setCount(1);
                provinceList.add(hc);
                provinceIndexMap.put(hc.getLetter(), provinceList.size() - 1);
            }
            provinceList.add(contact);
        }
        handler.sendEmptyMessage(HANDLER_MESSAGE_PROVINCE);
    }

    /**
     * Level 0 under parent 1, answered as id 400.
     */
    private void requestProvinces(String token) {
        ApiRequest.getInstance(getApplicationContext()).queryAreas(token, 0, 1, 400, this);
        showProgress("正在获取省份列表...");
    }

    /**
     * Every id first closes the progress dialog. Results are dispatched by id only when jsonRsp
     * reports success; otherwise its message, or the no-data text when the message is empty, is
     * shown as a toast.
     */
    @Override
    public void onSuccess(ApiResult jsonRsp, int id) {
        super.onSuccess(jsonRsp, id);
        CommonUtil.dismissProgressDialog();
        if (jsonRsp.isSuccess()) {
            switch (id) {
                case 400:
                    // A null payload and an empty parsed list end in the same no-data toast; this
                    // holds for ids 400, 500 and 600.
                    if (jsonRsp.getData() != null) {
                        ArrayList list = parseIndexedContacts(jsonRsp.getData(), 0);
                        if (list.size() > 0) {
                            fillProvinceList(list);
                        } else {
                            Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 500:
                    if (jsonRsp.getData() != null) {
                        ArrayList list = parseIndexedContacts(jsonRsp.getData(), 1);
                        if (list.size() > 0) {
                            fillCityList(list);
                        } else {
                            Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 600:
                    // The parsed regions go into both cityList, via fillCityList, and regionList.
                    // fillCityList reopens provincePopup through showCityPopup, and fillRegionList
                    // then dismisses it again and shows cityPopup, so the region list ends up
                    // displayed.
                    if (jsonRsp.getData() != null) {
                        ArrayList list = parseIndexedContacts(jsonRsp.getData(), 2);
                        if (list.size() > 0) {
                            if (provincePopup != null) {
                                provincePopup.dismiss();
                            }
                            fillCityList(list);
                            regionList.clear();
                            regionIndexMap.clear();
                            fillRegionList(list);
                        } else {
                            Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 700:
                    // Cleared before the payload is checked, so a null or empty response leaves no
                    // install points. cityPopup is closed before the new install-point popup
                    // appears.
                    installPointList.clear();
                    if (jsonRsp.getData() != null) {
                        ArrayList list = parseInstallPoints(jsonRsp.getData());
                        if (list.size() > 0) {
                            if (cityPopup != null) {
                                cityPopup.dismiss();
                            }
                            installPointList.addAll(list);
                            showInstallPointPopup();
                            installPointAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getApplicationContext(), "当前区域下没有安装点", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
                    }
                    break;
            }

        } else {
            if (!TextUtils.isEmpty(jsonRsp.getMessage())) {
                Toast.makeText(getApplicationContext(), jsonRsp.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "当前区域下没有数据", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sorts the input and inserts headers the same way fillProvinceList does, but adds to lists
     * the caller has already cleared. It then swaps provincePopup for the region popup before
     * messaging handler.
     */
    private void fillRegionList(ArrayList regionList2) {
        Collections.sort(regionList2, new CityNameComparator(this));
        for (int i = 0; i < regionList2.size(); i++) {
            IndexedContact contact = (IndexedContact) regionList2.get(i);
            if (!regionIndexMap.containsKey(contact.getLetter())) {
                IndexedContact hc = new IndexedContact();
                hc.setName(contact.getName());
                hc.setCount(1);
                regionList.add(hc);
                regionIndexMap.put(hc.getLetter(), regionList.size() - 1);
            }
            regionList.add(contact);
        }
        if (provincePopup != null) {
            provincePopup.dismiss();
        }
        showRegionPopup();
        handler.sendEmptyMessage(HANDLER_MESSAGE_REGION);
    }

    /**
     * Level 2 under parentId, answered as id 600; no progress message is shown here, though
     * onSuccess still closes the dialog.
     */
    final void requestRegions(String token, int parentId) {
        ApiRequest.getInstance(getApplicationContext()).queryAreas(token, 2, parentId, 600, this);
    }

    /**
     * Clears cityList and cityIndexMap first, so each call replaces the previous contents. The
     * input is sorted in place before headers go in, and the method always ends by showing
     * provincePopup and messaging handler.
     */
    private void fillCityList(ArrayList cityList2) {
        cityList.clear();
        cityIndexMap.clear();
        Collections.sort(cityList2, new CityNameComparator(this));
        for (int i = 0; i < cityList2.size(); i++) {
            IndexedContact contact = (IndexedContact) cityList2.get(i);
            if (!cityIndexMap.containsKey(contact.getLetter())) {
                IndexedContact hc = new IndexedContact();
                hc.setName(contact.getName());
                hc.setCount(1);
                cityList.add(hc);
                cityIndexMap.put(hc.getLetter(), cityList.size() - 1);
            }
            cityList.add(contact);
        }
        showCityPopup();
        handler.sendEmptyMessage(HANDLER_MESSAGE_CITY);
    }

    /**
     * Level 3 under parentId, answered as id 700, with its own progress message.
     */
    final void requestInstallPoints(String token, int parentId) {
        ApiRequest.getInstance(getApplicationContext()).queryAreas(token, 3, parentId, 700, this);
        showProgress("正在获取所选区安装点列表...");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The popups are dismissed and nulled here, so the show methods build new ones after the
        // activity returns.
        dismissPopups();
    }

    /**
     * Builds provincePopup only when it or popupWindow is null. Otherwise the existing popup is
     * shown again, still bound to cityAdapter, whose contents fillCityList has just replaced. The
     * popup fills the screen, takes focus, has a ColorDrawable background and ignores outside
     * touches; clicks on its root content go to ClosePopupClickListener.
     */
    private void showCityPopup() {
        if (provincePopup == null || popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(SelectInstallCityActivity.this);
            popupWindow = inflater.inflate(R.layout.city_select_popup, null);
            provincePopup = new PopupWindow(popupWindow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            provincePopup.setTouchable(true);
            provincePopup.setFocusable(true);
            provincePopup.setBackgroundDrawable(new ColorDrawable());
            provincePopup.setOutsideTouchable(false);

            view = popupWindow.findViewById(R.id.ll_city_root);

            cityPopupList = (PinnedSectionListView) popupWindow.findViewById(R.id.listView2);
            cityPopupList.setAdapter(cityAdapter);
            cityPopupList.setOnItemClickListener(new InstallCityItemClickListener2(this));

            // The root's existing layout params get a left margin of a third of the screen width,
            // 360 for a width of 1080, before the popup is shown.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.leftMargin = AppConfig.screenWidth / 3;

            provincePopup.setAnimationStyle(R.style.anim_popup_dir);
            if (popupWindow != null) {
                popupWindow.setOnClickListener(new ClosePopupClickListener(this));
            }
        }
        provincePopup.showAsDropDown(titleV_top, 0, 0);
    }

    /**
     * Built like showCityPopup, but stores cityPopup with regionAdapter, CountyItemClickListener
     * and CloseSecondPopupClickListener; it is reused while cityPopup and popupWindow are both
     * non-null.
     */
    private void showRegionPopup() {
        if (cityPopup == null || popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(SelectInstallCityActivity.this);
            popupWindow = inflater.inflate(R.layout.city_select_popup, null);
            cityPopup = new PopupWindow(popupWindow, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            cityPopup.setTouchable(true);
            cityPopup.setFocusable(true);
            cityPopup.setBackgroundDrawable(new ColorDrawable());
            cityPopup.setOutsideTouchable(false);

            view = popupWindow.findViewById(R.id.ll_city_root);

            regionPopupList = (PinnedSectionListView) popupWindow.findViewById(R.id.listView2);
            regionPopupList.setAdapter(regionAdapter);
            regionPopupList.setOnItemClickListener(new CountyItemClickListener(this));

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.leftMargin = AppConfig.screenWidth / 3;

            cityPopup.setAnimationStyle(R.style.anim_popup_dir);
            if (popupWindow != null) {
                popupWindow.setOnClickListener(new CloseSecondPopupClickListener(this));
            }
        }
        cityPopup.showAsDropDown(titleV_top, 0, 0);
    }

    /**
     * Rebuilt on every call: any earlier popup is dismissed and dropped first. The new list uses
     * installPointAdapter with ReturnResultItemClickListener, and inflation goes through the
     * application context's inflater.
     */
    private void showInstallPointPopup() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.city_select_popup, null);
        popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(false);

        view = contentView.findViewById(R.id.ll_city_root);

        PinnedSectionListView iplv = (PinnedSectionListView) contentView.findViewById(R.id.listView2);
        iplv.setAdapter(installPointAdapter);
        iplv.setOnItemClickListener(new ReturnResultItemClickListener(this));

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = AppConfig.screenWidth / 3;

        popup.setAnimationStyle(R.style.anim_popup_dir);
        popup.showAsDropDown(titleV_top, 0, 0);
    }

    /**
     * Each popup is dismissed and nulled only when present, so a second call changes nothing.
     */
    private void dismissPopups() {
        if (provincePopup != null) {
            provincePopup.dismiss();
            provincePopup = null;
        }

        if (cityPopup != null) {
            cityPopup.dismiss();
            cityPopup = null;
        }

        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
