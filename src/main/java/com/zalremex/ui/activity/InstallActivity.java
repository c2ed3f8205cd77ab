/*
 * Collects an install order: recipient name and phone, a plate split into a prefix button and the
 * rest, a service, the car, the province, city and area chosen in two picker activities, an
 * address and a note. initData requests the service list and prefills the phone and plate. A
 * submit tap is throttled and validated in onClick, then a purchase check is sent. Each ApiRequest
 * call carries an integer tag that returns as requestCode, and onResult branches on it, chaining
 * the check (100), order (200, 500) and status (400) replies. saveOrderParams refreshes the shared
 * timestamp, signature and encodedOrderNo before each signed request.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CityIndexItem;
import com.zalremex.model.LinkItem;
import com.zalremex.model.UserInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.ui.view.AddOrderResultDialog;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.KeyboardProvinceView;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Md5Util;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form clicks arrive in onClick. Every network reply arrives in onResult, keyed by the tag
 * passed to the ApiRequest call: 100, 200, 300, 400 or 500.
 */
public class InstallActivity extends BaseSwipeActivity implements View.OnClickListener, ResultListener {
    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.tv_top_construction)
    RelativeLayout tv_top_construction;
    @Bind(R.id.et_install_name)
    EditText etInstallName;//收件人
    @Bind(R.id.et_install_tel)
    EditText etInstallTel;//收件人电话
    /**
     * Shows the plate's first character. On submit its text is prefixed to etCarNumber's text to
     * form the full plate.
     */
    @Bind(R.id.car_number_btn_car_number1)
    Button carNumberBtnCarNumver;
    @Bind(R.id.et_car_number)
    EditText etCarNumber;
    /**
     * The tag holds the selected service's goods_id. While no tag is set, getTag() + "" yields the
     * string "null", which is what the validation checks compare against.
     */
    @Bind(R.id.tv_select_goods_type)
    TextView tv_select_goods_type;//安装服务
    @Bind(R.id.tv_install_cartpye)
    TextView tvInstallCartpye;//车辆型号
    @Bind(R.id.tv_install_city)
    TextView tvInstallCity;//车辆所在地
    @Bind(R.id.et_install_address)
    EditText etInstallAddress;//安装地址
    @Bind(R.id.et_usermsg)
    EditText etUsermsg;//客户备注
    @Bind(R.id.install_submit)
    Button installSubmit;//提交按钮
    @Bind(R.id.provinceKeyboard)
    KeyboardProvinceView provinceKeyboard;//省份键盘
    @Bind(R.id.provinceKeyboardView)
    RelativeLayout provinceKeyboardView;//省份键盘容器
    AddOrderResultDialog resultDialog;//提交订单结果显示框
    private String message;//提交结果所显示内容
    /**
     * Time of the last submit tap accepted by isRapidClick. Its initial 0 lets the first tap
     * through.
     */
    private long lastClickTime;//提交时间
    /**
     * The car and location beans are filled only by onActivityResult and read when the order is
     * validated and built.
     */
    CityIndexItem carTypeBean = null;//车辆品牌
    CityIndexItem carModelBean = null;//车辆型号
    LinkItem provinceBean = null;//省
    LinkItem cityBean = null;//市
    LinkItem areaBean = null;//区
    /**
     * These three are rewritten by each saveOrderParams call and read by the signed requests in
     * loadGoodsTypes and submitInstall.
     */
    public String signature = null;
    public String encodedOrderNo = null;
    public String timestamp = null;
    /**
     * Created lazily by showGoodsTypePopup and reused on later calls.
     */
    View popupContentView = null;
    PopupWindow popupWindow = null;
    /**
     * Holds GoodsTypeItem objects. parseGoodsList only appends to it, so items from repeated loads
     * accumulate.
     */
    List goodsItems = new ArrayList();

    /**
     * Tag 400 routes the reply to the order-status branch of onResult.
     */
    private void requestOrderStatus(String user_id, String orderId, long timeStamp) {//获取订单状态请求
        ApiRequest.getInstance(getApplicationContext()).queryDeviceOrderUpdate(this, user_id, orderId, timeStamp, 400);
    }

    /**
     * Tag 100 routes the reply to the purchase-check branch, which decides which order requests
     * follow.
     */
    private void requestCheck(String username, String usernumber, String carNumber) {
        ApiRequest.getInstance(getApplicationContext()).checkUserBuyOrNot(this, username, usernumber, carNumber, 100);
    }

    /**
     * Called from the purchase-check reply with ispare 0 when is_buy is "no" and 1 otherwise.
     * Unlike submitInstall, any failed check returns silently, with no toast and no dialog change.
     * When all checks pass, it refreshes the signing fields and sends placeInstallOrder tagged
     * 500. That send happens only when a user is logged in.
     */
    private void submitOrder(int ispare) {
        final String username = etInstallName.getText().toString().trim();//收件人
        final String usernumber = etInstallTel.getText().toString().trim();//收件人电话
        final String initaddress = etInstallAddress.getText().toString();//安装地址
        final String usermsg = etUsermsg.getText().toString().trim();//客户备注
        String goodtype = tv_select_goods_type.getTag() + "";//服务
        String areaaddress = "";//地区
        if (areaBean != null) {
            areaaddress = areaBean.getTitle();
        }
        // Both values are fixed at "1" and are part of the string that saveOrderParams hashes.
        final String ordertype = "1";
        final String paytype = "1";
        if (carTypeBean != null && carModelBean != null) {//车辆型号
            if (provinceBean != null && cityBean != null) {//城市
                if (!goodtype.equals("null")) {//选择安装服务
                    // The ids of brand and model are what get sent, not their names.
                    String cartype = String.valueOf(carTypeBean.getId());//车辆型号辨认第一层
                    String carmodeltype = String.valueOf(carModelBean.getId());//车辆型号辨认第二层
                    String provincetype = provinceBean.getTitle();//省
                    String citytype = cityBean.getTitle();//市
                    if (!TextUtils.isEmpty(username)) {
                        if (CommonUtil.isPlateNumberPhone(usernumber)) {
                            if (!TextUtils.isEmpty(initaddress)) {
                                saveOrderParams(goodtype, ordertype, paytype, cartype, carmodeltype, provincetype, citytype, areaaddress, initaddress, username, usernumber, usermsg);
                                encodedOrderNo = AppConfig.orderNumberStr;
                                UserInfo userInfo = TApplication.getCurrentUser();
                                if (userInfo != null)
                                    ApiRequest.getInstance(getApplicationContext()).placeInstallOrder(this, userInfo.getUid(), username, usernumber, goodtype, ordertype, paytype, cartype, carmodeltype, provincetype, citytype, areaaddress, initaddress, usermsg, System.currentTimeMillis(), ispare, 500);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Takes a View visibility constant such as View.GONE and applies it to the container, so the
     * keyboard inside hides with it.
     */
    final void setProvinceKeyboardVisible(int visible) {
        provinceKeyboardView.setVisibility(visible);
    }

    /**
     * Signs with all twelve order fields empty. The hash then covers only the secret, the order
     * number and a fresh timestamp. saveOrderParams must run first so that signature and timestamp
     * are current when the service-list request (tag 300) reads them.
     */
    private void loadGoodsTypes() {
        saveOrderParams("", "", "", "", "", "", "", "", "", "", "", "");
        ApiRequest.getInstance(getApplicationContext()).getInstallService(this, signature, encodedOrderNo, timestamp, 300);//获取安装服务
    }

    /**
     * Runs after a positive purchase check, while the progress dialog from onClick is still
     * showing. Checks go in this order: car, area, service, name, address, phone. Each failure
     * closes that dialog and shows its own toast. On success it sends addOrder tagged 200; the 200
     * reply branch closes the dialog.
     */
    private void submitInstall() {//提交安装订单请求
        final String username = etInstallName.getText().toString().trim();//收件人
        final String usernumber = etInstallTel.getText().toString().trim();//收件人电话
        final String initaddress = etInstallAddress.getText().toString();//收件地址
        final String usermsg = etUsermsg.getText().toString().trim();//客户备注
        String goodtype = tv_select_goods_type.getTag() + "";//服务
        String areaaddress = "";//地区
        if (areaBean != null) {
            areaaddress = areaBean.getTitle();
        }
        final String ordertype = "1";
        final String paytype = "1";
        if (carTypeBean != null && carModelBean != null) {
            if (provinceBean != null && cityBean != null) {
                if (goodtype.equals("null")) {
                    ToastUtils.showShortToast(getString(R.string.no_goods_type));
                    CommonUtil.dismissProgressDialog();
                    return;
                }
                String cartype = String.valueOf(carTypeBean.getId());//车辆型号
                String carmodeltype = String.valueOf(carModelBean.getId());//车辆型号
                String provincetype = provinceBean.getTitle();//地区名称(省直辖市)
                String citytype = cityBean.getTitle();//地区名称(市)
                if (TextUtils.isEmpty(username)) {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.no_car_name));
                    return;
                }
                if (TextUtils.isEmpty(initaddress)) {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.no_car_address));
                    return;
                }
                if (!CommonUtil.isPlateNumberPhone(usernumber)) {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.menxcar_order_tel));
                    return;
                }

                // The signature is computed from these exact values, so any value changed between
                // here and the request below would no longer match it.
                saveOrderParams(goodtype, ordertype, paytype, cartype, carmodeltype, provincetype, citytype, areaaddress, initaddress, username, usernumber, usermsg);
                encodedOrderNo = AppConfig.orderNumberStr;
                ApiRequest.getInstance(getApplicationContext()).addOrder(this, signature, encodedOrderNo, timestamp, goodtype, ordertype, paytype, cartype, carmodeltype, provincetype, citytype, areaaddress, initaddress, username, usernumber, usermsg, 200);
                return;
            }
            ToastUtils.showShortToast(getString(R.string.area));
            CommonUtil.dismissProgressDialog();
            return;
        }
        ToastUtils.showShortToast(getString(R.string.override));
        CommonUtil.dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_steps3;
    }

    @Override
    protected void initViews() {
        titleview.setTitleBackgroundColor(this.getResources().getColor(R.color.orange));
        titleview.setImageBack(R.drawable.fanhui);
        titleview.setTitleColor(getString(R.string.install_back)
                , getResources().getColor(R.color.white));
        tvInstallCartpye.setOnClickListener(this);
        tvInstallCity.setOnClickListener(this);
        tv_select_goods_type.setOnClickListener(this);
        etInstallAddress.setOnClickListener(this);
        etCarNumber.setOnClickListener(this);
        etInstallName.setOnClickListener(this);
        etInstallTel.setOnClickListener(this);
        etUsermsg.setOnClickListener(this);
        installSubmit.setOnClickListener(this);
        carNumberBtnCarNumver.setOnClickListener(this);
        provinceKeyboard.setOnKeyboardListener(new ProvinceKeyboardListener(this));
        etInstallName.setOnFocusChangeListener(new InstallFocusListener(this));
        etInstallName.addTextChangedListener(new InstallFormWatcherA(this));//收件人
        etInstallTel.setOnFocusChangeListener(new InstallNameFocusListener(this));//收件人电话焦点监听
        etInstallTel.addTextChangedListener(new InstallFormWatcherB(this));//收件人电话
        etCarNumber.setOnFocusChangeListener(new InstallTelFocusListener(this));//监听焦点车牌
        etCarNumber.addTextChangedListener(new InstallFormWatcherC(this));//车牌
        etInstallAddress.setOnFocusChangeListener(new InstallCarFocusListener(this));//监听焦点
        etInstallAddress.addTextChangedListener(new InstallFormWatcherD(this));//安装地址
    }

    @Override
    protected void initData() {
        loadGoodsTypes();
        UserInfo userInfo = TApplication.getCurrentUser();
        if (userInfo != null) {
            etInstallTel.setText(userInfo.getUsernameCipher());
            String car_num = userInfo.getLicenseNoCipher();
            // The stored plate is split at index 1. The first character replaces the button text
            // only when CommonUtil.containsChinese accepts the value, but the remainder always
            // goes to the field. For example, "粤B12345" gives button "粤" and field "B12345".
            if (!StringUtils.isEmptyOrNull(car_num) &&(car_num.length()>0)){
                if(CommonUtil.containsChinese(car_num)){
                carNumberBtnCarNumver.setText(car_num.substring(0, 1));//车牌前一位
                }
                etCarNumber.setText(car_num.substring(1, car_num.length()));
            }
        }
    }

    /**
     * The same popup and content view are reused across calls, but a new adapter and item listener
     * are attached each time. The popup is sized to the service view's width and dropped below it.
     * With no items loaded, it shows a toast and requests the list again instead of opening.
     */
    public void showGoodsTypePopup() {
        if (popupContentView == null)
            popupContentView = LayoutInflater.from(InstallActivity.this).inflate(R.layout.popup_goods_type, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Android's PopupWindow needs a background drawable for outside touches to dismiss it on
        // older platform versions. The empty ColorDrawable supplies one.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        int[] location = new int[2];
        tv_select_goods_type.getLocationOnScreen(location);
        popupWindow.setWidth(tv_select_goods_type.getWidth());
        ListView listView = (ListView) popupContentView.findViewById(R.id.lv_items);
        if (goodsItems != null && goodsItems.size() > 0) {
            GoodsTypeAdapter adapter = new GoodsTypeAdapter(this, goodsItems);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new GoodsTypeItemClickListener(this));
            popupWindow.showAsDropDown(tv_select_goods_type);
        } else {
            ToastUtils.showShortToast(getString(R.string.order_load_goodstype_data));
            loadGoodsTypes();
        }

    }

    /**
     * The dialog and its positive listener are created once and reused. Type 0 configures it as a
     * failure alert with the details hidden, and type 1 as a success view with the details shown.
     * Any other type reshows the dialog as last configured.
     */
    private void showResultDialog(int type, String message) {
        if (resultDialog == null) {
            resultDialog = new AddOrderResultDialog(InstallActivity.this);
            resultDialog.setCanceledOnTouchOutside(false);
            resultDialog.setCancelable(true);
            resultDialog.setOnPositiveListener(new InstallPickerCancelListener(this));
        }
        if (type == 0) {
            resultDialog.setTv_center_title(getString(R.string.dialog_alert));
            resultDialog.setCenterLogo(R.drawable.dialog_icon_noconnect);
            resultDialog.contens.setText(message);
            resultDialog.tv_engineer.setVisibility(View.GONE);
            resultDialog.setContent_view_hideOrVisible(View.GONE);
        }
        if (type == 1) {
            resultDialog.setTv_center_title(getString(R.string.dialog_success));
            resultDialog.setCenterLogo(R.drawable.dialog_icon_success);
            resultDialog.setContent(message);
            resultDialog.tv_engineer.setVisibility(View.VISIBLE);
            resultDialog.setContent_view_hideOrVisible(View.VISIBLE);
        }

        resultDialog.show();
    }

    /**
     * Returns true when fewer than 3000 ms have passed since the last accepted tap. Only accepted
     * taps move lastClickTime, so repeated rejected taps do not extend the window. For example, a
     * tap at 10000 is accepted, one at 12000 is rejected (2000 < 3000), and one at 13000 is
     * accepted again. The method is synchronized so the read and update happen together.
     */
    public synchronized boolean isRapidClick() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 3000) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && data != null) {
            carTypeBean = (CityIndexItem) data.getSerializableExtra("parent_bean");
            carModelBean = (CityIndexItem) data.getSerializableExtra("bean");
            if (carTypeBean != null && carModelBean != null) {
                // Brand and model names are joined with no separator.
                tvInstallCartpye.setText(carTypeBean.getName().concat(carModelBean.getName()));//车辆品牌+车辆型号
                tvInstallCartpye.setTextColor(getResources().getColor(R.color.black));
            }
        }

        if (requestCode == 200 && data != null) {
            provinceBean = (LinkItem) data.getSerializableExtra("province_bean");
            cityBean = (LinkItem) data.getSerializableExtra("city_bean");
            areaBean = (LinkItem) data.getSerializableExtra("area_bean");
            if (provinceBean != null && cityBean != null && areaBean != null) {
                // The display text joins each item's getImageUrl value with spaces, while the
                // order itself sends getTitle values. With the area missing, only province and
                // city are shown. With the city missing too, the text keeps its old value, but its
                // color still turns black.
                tvInstallCity.setText(provinceBean.getImageUrl() + " " + cityBean.getImageUrl() + " " + areaBean.getImageUrl());//省市区
            } else if (provinceBean != null && cityBean != null) {
                tvInstallCity.setText(provinceBean.getImageUrl() + " " + cityBean.getImageUrl());//省市区

            }
            tvInstallCity.setTextColor(getResources().getColor(R.color.black));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_goods_type://安装服务
                CommonUtil.hideSoftInput(tv_select_goods_type);
                showGoodsTypePopup();
                break;
            // The throttle check comes before validation, so even a tap that later fails
            // validation starts a new 3-second window. Checks go in this order: name, phone,
            // plate, service, car, location, address.
            case R.id.install_submit:
                String username = etInstallName.getText().toString();
                String usernumber = etInstallTel.getText().toString();
                String usercar = etCarNumber.getText().toString().trim();
                // All spaces are removed after joining. For example, a button showing "粤" and a
                // field holding "B 12345" give "粤B12345".
                String carnumber = (carNumberBtnCarNumver.getText().toString().trim()+usercar).replace(" ", "");
                if (isRapidClick()) {
                    ToastUtils.showShortToast(getString(R.string.install_submit));
                    return;
                }
                String initaddress = etInstallAddress.getText().toString();//安装地址
                String goodtype = tv_select_goods_type.getTag() + "";//服务
                if (StringUtils.isEmptyOrNull(username)) {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.no_car_name));
                    return;
                }
                if(!CommonUtil.isPlateNumberPhone(usernumber)){
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.menxcar_order_tel));
                    return;
                }
                if (StringUtils.isEmptyOrNull(usercar)||StringUtils.isEmptyOrNull(carnumber)){
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.no_car_number));
                    return;
                }
                if (goodtype.equals("null")) {
                    ToastUtils.showShortToast(getString(R.string.no_goods_type));
                    CommonUtil.dismissProgressDialog();
                    return;
                }
                if (carTypeBean==null||carModelBean==null){
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.override));
                    return;
                }
                if (provinceBean==null||cityBean==null){
                    ToastUtils.showShortToast(getString(R.string.area));
                    CommonUtil.dismissProgressDialog();
                    return;
                }

                if (StringUtils.isEmptyOrNull(initaddress)) {
                    CommonUtil.dismissProgressDialog();
                    ToastUtils.showShortToast(getString(R.string.no_car_address));
                    return;
                }
                // Any earlier progress dialog is closed before a new one opens. The new one stays
                // up until a later reply branch or onFailure dismisses it.
                CommonUtil.dismissProgressDialog();
                CommonUtil.showProgressDialog(this,getString(R.string.submint_loading));
                requestCheck(username, usernumber, carnumber);
                break;
            case R.id.tv_install_cartpye://车辆型号
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                IntentUtil.startActivityForResult(InstallActivity.this, SelectCarBrandActivity.class, 100);

                break;
            case R.id.et_install_name://收件人
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                break;
            case R.id.et_install_tel://收件人电话
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                break;
            // Soft input is hidden on every text view before the province keyboard appears, so the
            // two keyboards do not overlap.
            case R.id.car_number_btn_car_numver:
                CommonUtil.hideSoftInput(etCarNumber);
                CommonUtil.hideSoftInput(etInstallAddress);
                CommonUtil.hideSoftInput(etInstallName);
                CommonUtil.hideSoftInput(etInstallTel);
                CommonUtil.hideSoftInput(tvInstallCartpye);
                CommonUtil.hideSoftInput(tvInstallCity);
                provinceKeyboardView.setVisibility(View.VISIBLE);
                break;
            case R.id.et_car_number:
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                break;
            case R.id.tv_install_city://车辆所在地
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                IntentUtil.startActivityForResult(InstallActivity.this, SelectInstallCityActivity.class, 200);
                break;
            case R.id.et_install_address://安装地址
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                break;
            case R.id.et_usermsg://客户备注
                if (provinceKeyboardView.isShown()) {
                    setProvinceKeyboardVisible(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSuccess(ResponseData responseData, int requestCode) {

    }

    @Override
    public void onFailure(com.a.a.c.b requestError, String msg, int requestCode) {
        CommonUtil.dismissProgressDialog();
        ToastUtils.showDefaultToast();
    }

    @Override
    public void onCode(int i) {

    }

    /**
     * Builds a new millisecond timestamp on every call. It MD5-hashes the secret, the order
     * number, the timestamp and the twelve arguments, concatenated in parameter order with no
     * separators. Callers pass the brand id as carAddress and the model id as carDetailType.
     * encodedOrderNo becomes the URL-encoded order number; UTF-8 is a charset every Java platform
     * must support.
     */
    public void saveOrderParams(String goodsType, String orderType, String paytype, String carAddress, String carDetailType, String provincetype, String citytype, String areatype, String initaddress, String username, String usernumber, String usermsg) {
        try {
            timestamp = System.currentTimeMillis() + "";
            String combinStr = AppConfig.appSecret + AppConfig.orderNumberStr
                    + timestamp + goodsType + orderType + paytype + carAddress + carDetailType + provincetype + citytype + areatype +
                    initaddress + username + usernumber + usermsg;
            signature = Md5Util.md5(combinStr);
            encodedOrderNo = URLEncoder.encode(AppConfig.orderNumberStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each element's goods_id to the item's code and title to its name. optString returns ""
     * for a missing key. A null array adds nothing.
     */
    public void parseGoodsList(JSONArray goodsListArray) {
        if (goodsListArray != null) {
            for (int i = 0; i < goodsListArray.length(); i++) {
                GoodsTypeItem goodsTypeItem = new GoodsTypeItem(this);
                JSONObject goodsItemJson = goodsListArray.optJSONObject(i);

                goodsTypeItem.setCode(goodsItemJson.optString("goods_id"));
                goodsTypeItem.setName(goodsItemJson.optString("title"));

                goodsItems.add(goodsTypeItem);
            }
        }
    }

    @Override
    public void onResult(ResponseData responseData, int requestCode) {//请求结果回调
        switch (requestCode) {
            // A code field equal to the string "200" means success. If result.is_buy is "no", only
            // the customer-contact dialog and submitOrder(0) run. Otherwise submitInstall runs
            // before submitOrder(1). That order matters: submitInstall sends its request with the
            // current signature before submitOrder overwrites the shared signing fields.
            case 100:
                AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
                try {
                    JSONObject result = new JSONObject(responseData.getBody());
                    if (result != null) {
                        if (result.optString("code").equals("200")) {
                            if (result.optJSONObject("result").getString("is_buy").equals("no")) {//没有购买过DH1
                                CommonUtil.dismissProgressDialog();
                                showCustomerDialog();//提示拨打电话
                                submitOrder(0);//提交备件
                            } else {
                                submitInstall();//提交安装
                                submitOrder(1);//提交备件
                            }
                        } else {
                            CommonUtil.dismissProgressDialog();
                            ToastUtils.showShortToast(result.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The reply to addOrder. An empty body shows a toast. A missing status reads as 0
            // through optInt, so it takes the failure branch. Any other status counts as success
            // only with a non-empty info.order_id. That case queries order status for a logged-in
            // user and shows the success dialog. An empty order_id shows nothing.
            case 200:
                CommonUtil.dismissProgressDialog();
                if (TextUtils.isEmpty(responseData.getBody())) {
                    ToastUtils.showShortToast(getString(R.string.buy_commit_failed));
                    return;
                }
                try {
                    JSONObject resultJson = new JSONObject(responseData.getBody());
                    JSONObject infoJson = resultJson.optJSONObject("info");
                    if (resultJson.optInt("status") == 0) {
                        if (infoJson != null) {
                            message = infoJson.optString("message");
                            showResultDialog(0, message);
                        } else {
                            ToastUtils.showShortToast(getString(R.string.order_failed));
                        }
                    } else {
                        if (infoJson != null) {
                            String orderId = infoJson.optString("order_id");
                            if (!StringUtils.isEmptyOrNull(orderId)) {
                                message = infoJson.optString("message");

                                UserInfo userInfo = TApplication.getCurrentUser();
                                if (userInfo != null)
                                    requestOrderStatus(userInfo.getUid(), orderId, System.currentTimeMillis());
                                showResultDialog(1, message);
                            }
                        } else {
                            ToastUtils.showShortToast(getString(R.string.order_failed));
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    ToastUtils.showShortToast(getString(R.string.order_failed));
                }

                break;
            // The service list. The first item ever parsed is preselected, and its code goes into
            // the tag so submit validation passes. This branch does not touch the progress dialog.
            case 300:
                if (TextUtils.isEmpty(responseData.getBody())) {
                    ToastUtils.showShortToast(getString(R.string.loaddata_failed));
                    return;
                }
                try {
                    JSONArray goodsListArray = new JSONArray(responseData.getBody());
                    parseGoodsList(goodsListArray);
                    if (goodsItems.size() > 0) {
                        tv_select_goods_type.setText(((GoodsTypeItem) goodsItems.get(0)).getName());
                        tv_select_goods_type.setTextColor(getResources().getColor(R.color.colorPrimary));
                        tv_select_goods_type.setTag(((GoodsTypeItem) goodsItems.get(0)).getCode());
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                break;
            // A successful reply hands any order_ids array to SubmitOrdersTask through
            // ThreadPoolRunner.execute. A failed reply shows its message.
            case 400://获取订单状态请求
                CommonUtil.dismissProgressDialog();
                if (responseData.isSuccess()) {
                    try {
                        JSONObject resultJson = new JSONObject(responseData.getBody());
                        JSONArray orderIdsArray = resultJson.optJSONArray("order_ids");
                        if (orderIdsArray != null) {
                            ThreadPoolRunner.execute(new SubmitOrdersTask(this, orderIdsArray));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShortToast(responseData.getMessage());
                }
                break;
            // The placeInstallOrder reply. Only a successful reply with a non-empty order_id
            // starts UploadInstallTask, which is also given is_buy. Other replies are dropped
            // silently.
            case 500:
                if (responseData.isSuccess()) {
                    try {
                        JSONObject json = new JSONObject(responseData.getBody());
                        String orderId = json.optString("order_id");
                        String isBuy = json.optString("is_buy");//是否购买过dh1
                        if (!StringUtils.isEmptyOrNull(orderId)) {
                            ThreadPoolRunner.execute(new UploadInstallTask(this, orderId, isBuy));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * A new dialog is built on every call. Its width is four fifths of the screen width; for
     * example, 1080 px gives 864 px. The contact view's listener receives the dialog so it can act
     * on it.
     */
    private void showCustomerDialog() {//提示拨打电话
        CustomerDialog customerDialog = new CustomerDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_dialog_customer, null);
        customerDialog.setContentView(contentView);
        TextView tv_phonenumber = (TextView) contentView.findViewById(R.id.tv_contact);
        tv_phonenumber.setOnClickListener(new CustomerDialogClickListener(this, customerDialog));
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        customerDialog.getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        customerDialog.show();
    }
}
