/*
 * Shows one installer order, starting from an AddressInfo passed in the launching intent's extras
 * under "bean". initViews fills the detail views from that order. initListeners asks the server
 * for the same order by its getPreSetterOrderId value, with request code 1000. The reply arrives
 * as raw text in onResponse, which wraps it and hands it to onResult. onResult parses the first
 * element of the JSON array, overwrites the views, and shows the rating row only when a stars
 * value is present. The upload button opens OrderPicUploadActivity and passes the order id in a
 * CarInfo2. The order field holds the state that all these steps share.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.AddressInfo;
import com.zalremex.model.CarInfo2;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.DateUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInstallOrderDetailActivity extends BaseSwipeActivity implements View.OnClickListener,
        StringResultListener {

    /**
     * Tag for the Log calls in onResult.
     */
    public final static String TAG = MyInstallOrderDetailActivity.class.getSimpleName();

    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.tv_install_order_number)
    TextView tv_install_order_number;
    @Bind(R.id.iv_order_device_pic)
    ImageView iv_order_device_pic;
    @Bind(R.id.tv_install_device_name)
    TextView tv_install_device_name;
//	订单时间
    @Bind(R.id.tv_install_device_time)
    TextView tv_install_device_time;
//	客户姓名
    @Bind(R.id.tv_install_username)
    TextView tv_install_username;
//	客户电话
    @Bind(R.id.tv_install_tel)
    TextView tv_install_tel;
    @Bind(R.id.tv_install_car_province)
    TextView tv_install_car_province;
//	客户车牌号码
    @Bind(R.id.tv_install_car_no)
    TextView tv_install_car_no;
//	客户车型
    @Bind(R.id.tv_install_car_type)
    TextView tv_install_car_type;
    @Bind(R.id.tv_install_address)
    TextView tv_install_address;
//	用户备注
    @Bind(R.id.tv_install_remark)
    TextView tv_install_remark;

    @Bind(R.id.ll_ok_rate_message_box)
    LinearLayout ll_ok_rate_message_box;
//	安装员评分
    @Bind(R.id.rBar_rate_value)
    RatingBar rBar_rate_value;

    @Bind(R.id.tv_btn_install_upload)
    TextView tv_btn_install_upload;

//	当前订单数据
    AddressInfo order = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_order_detail;
    }

    @Override
    protected void initViews() {
        titleview.setTitleBackgroundColor(getResources().getColor(R.color.white));
        titleview.setImageBack(R.drawable.back);
        titleview.setTitleColor(getString(R.string.tv_con_order_detial), getResources().getColor(R.color.black));
        // This activity is the click handler; onClick tells the button apart by its view id.
        tv_btn_install_upload.setOnClickListener(this);
//		填入订单详情
        if (order != null) {
            // This block runs only when order is already set, which initListeners does. Otherwise
            // the views are first filled by onResult.
            tv_install_order_number.setText(getString(R.string.tv_con_install_number, order.getPreSetterOrderId()));
            // The timestamp is formatted with DateUtil.formatTimestamp. onResult instead shows the
            // server's setTime string as given.
            tv_install_device_time.setText(DateUtil.formatTimestamp(order.getTimestamp()));
            tv_install_username.setText(order.getOwnerName());
            tv_install_tel.setText(order.getTel());
            // The province view stays hidden, so the car number view alone shows the plate.
            tv_install_car_province.setVisibility(View.GONE);
            tv_install_car_no.setText(order.getCarNum());
            tv_install_car_type.setText(order.getCarModel());

            tv_install_address.setText(order.getArea().concat(order.getAddress()));
            tv_install_address.setText(order.getUnit());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // A missing bundle or a missing "bean" leaves order null, and no request is sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AddressInfo bean = (AddressInfo) bundle.get("bean");
            if (bean != null) {
                // The stored order supplies the id for the request below, the order number shown
                // in onResult and the id that onClick passes on. Request code 1000 is what
                // onResult matches.
                order = bean;
//				向服务器端获取一次该订单记录
                ApiRequest.getInstance(getApplicationContext()).sendPreSetterOrder(this, order.getPreSetterOrderId(), 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_install_upload:
//			跳转到上传图片
                Bundle bd = new Bundle();
                // The upload screen reads the order number from a CarInfo2, as the customer's detail
                // hands it on.
                CarInfo2 info = new CarInfo2();
                // Only the order number is carried over; the rest of the CarInfo2 stays at its
                // defaults.
                info.setOrderNum(order.getPreSetterOrderId());
                bd.putSerializable("bean", info);
                // The CarInfo2 travels under the key "bean", the same key this activity reads its
                // own AddressInfo from.
                IntentUtil.startActivity(this, OrderPicUploadActivity.class, bd);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseData message, int requestCode) {

    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int requestCode) {

    }

    @Override
    public void onCode(int code) {

    }

    @Override
    public void onResponse(String response, int requestCode) {
        // The service answers with the bare array; onResult reads it as the body of a success.
        ResponseData result = new ResponseData();
        // The status is fixed at "200" and the raw text becomes the body. A reply that is not a
        // JSON array is therefore caught by onResult's JSONException branch, not here.
        result.status = "200";
        result.setBody(response);
        onResult(result, requestCode);
    }

    @Override
    public void onResult(ResponseData result, int requestCode) {
        switch (requestCode) {
            // Only request code 1000 is handled, which is the order lookup sent from
            // initListeners; other codes do nothing.
            case 1000:
                if (result.isSuccess()) {
                    // An empty body leaves the views as they are and shows no message.
                    if (!TextUtils.isEmpty(result.getBody())) {
                        try {
                            JSONArray jArray = new JSONArray(result.getBody());
                            if (jArray.length() > 0) {
                                // Only the first element is read; any further elements in the
                                // array are ignored.
                                JSONObject jObject = jArray.getJSONObject(0);
                                String userId, tel, address, area, userMsg, drivingLicenseUrl, setterPhotoUrl,
                                        carNum, carModel, setTime,
                                        stars;

                                // getString throws JSONException when its key is missing. That
                                // abandons the whole update before any view changes. The optString
                                // fields fall back to an empty string instead.
                                userId = jObject.getString("userId");
                                tel = jObject.getString("tel");
                                address = jObject.optString("address");
                                area = jObject.optString("area");
                                userMsg = jObject.getString("userMsg");
                                drivingLicenseUrl = jObject.optString("drivingLicenseUrl");
                                setterPhotoUrl = jObject.optString("setterPhotoUrl");
                                carNum = jObject.getString("carNum");
                                carModel = jObject.getString("carModel");
                                setTime = jObject.getString("setTime");
                                stars = jObject.optString("stars");

                                // Stars "4" shows the rating box with four stars. An absent or
                                // empty stars value hides the box.
                                if (!TextUtils.isEmpty(stars)) {
                                    ll_ok_rate_message_box.setVisibility(View.VISIBLE);
                                    int ii_stars = Integer.valueOf(stars);
                                    rBar_rate_value.setRating(ii_stars);
                                } else {
                                    ll_ok_rate_message_box.setVisibility(View.GONE);
                                }

//                                更新视图信息...
                                tv_install_order_number.setText(getString(R.string.tv_con_install_order_number, order.getPreSetterOrderId()));

                                tv_install_device_time.setText(setTime);
                                // The username view shows the response's userId field.
                                tv_install_username.setText(userId);
                                tv_install_tel.setText(tel);
                                tv_install_car_province.setVisibility(View.GONE);
                                tv_install_car_no.setText(carNum);
                                tv_install_car_type.setText(carModel);
                                // area and address are joined with no separator, so "A" and "B"
                                // show as "AB". Either may be empty, since both are read with
                                // optString.
                                tv_install_address.setText(area.concat(address));

                                tv_install_remark.setText(userMsg);

                            } else {
                                // An empty array means the server returned no such order. The
                                // views keep whatever initViews put in them.
                                ToastUtils.showToast(getApplicationContext(), "当前订单不存在", Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, "json 结果异常");
                        }
                    }

                } else {
                    // A non-success result only logs its status and message; the screen shows no
                    // error.
                    Log.d(TAG, "code == " + result.getStatus());
                    Log.d(TAG, "msg == " + result.getMessage());
                }
                break;
        }
    }

    @Override
    public void onEnd() {

    }
}
