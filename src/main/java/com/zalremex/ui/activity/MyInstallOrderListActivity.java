/*
 * Lists the current user's installer orders. requestOrderList asks the server for orders by the
 * user's phone number, with request code 1000, and shows a progress dialog. onResponse wraps the
 * raw reply and passes it to onResult. onResult closes the dialog, rebuilds orderList from the
 * JSON array and notifies the adapter, or shows the empty-list image when there is nothing to
 * list. The request runs from initListeners and again from onNewIntent. orderList is the list
 * shared with the StatusListAdapter built in initData.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.AddressInfo;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.StringResultListener;
import com.zalremex.ui.adapter.StatusListAdapter;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.ui.view.pullToReferesh.PullableListView;
import com.zalremex.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInstallOrderListActivity extends BaseSwipeActivity implements View.OnClickListener, StringResultListener {

    /**
     * Tag for the JSON and status logs in onResult.
     */
    public final static String TAG = MyInstallOrderListActivity.class.getSimpleName();

    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.install_order_list)
    PullableListView install_order_list;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @Bind(R.id.img_no_order)
    ImageView img_no_order;

    /**
     * Created in initData over orderList; onResult calls notifyDataSetChanged on it after
     * refilling that list.
     */
    public StatusListAdapter orderAdapter = null;
    /**
     * Raw List holding AddressInfo items. onResult clears and refills this same instance so that
     * the adapter, which was given it in initData, sees the new contents.
     */
    List orderList = new ArrayList();

    /**
 * 从服务器拉取订单列表
 */
final void requestOrderList() {
    // Nothing is sent and no dialog is shown unless there is a current user with a non-null uid.
    // The query itself uses the user's tel, not the uid.
    if ((TApplication.getCurrentUser() != null)
            && (TApplication.getCurrentUser().getUid() != null)) {
        ApiRequest.getInstance(getApplicationContext())
                .queryByTel(this, TApplication.getCurrentUser()
                        .getTel(), 1000);
        // The dialog opened here is closed in onResult or onFailure.
        CommonUtil.showProgressDialog(this, "数据获取中");
    }
}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_order_list;
    }

    @Override
    protected void initViews() {
        titleview.setTitleBackgroundColor(getResources().getColor(R.color.white));
        titleview.setImageBack(R.drawable.back);
        titleview.setTitleColor(getString(R.string.tv_order_list), getResources().getColor(R.color.black));

        // Pull-to-refresh and taps on the empty-list image are handled by separate listener
        // objects, each built with this activity.
        refresh_view.setOnRefreshListener(new InstallOrderRefreshListener(this));
        img_no_order.setOnClickListener(new InstallOrderAddClickListener(this));
    }

    @Override
    protected void initData() {
        // The adapter gets the application context and this exact orderList instance. Assigning a
        // new list to orderList later would leave the adapter showing the old one.
        orderAdapter = new StatusListAdapter(getApplicationContext(), orderList);
        install_order_list.setAdapter(orderAdapter);
        install_order_list.setOnItemClickListener(new InstallOrderItemClickListener(this));
    }

    @Override
    protected void initListeners() {
        // The first fetch happens here, and onNewIntent repeats it.
        requestOrderList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_no_order:
                // Opens the upload screen with no extras, unlike the detail screen, which passes
                // an order number.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), OrderPicUploadActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(ResponseData message, int requestCode) {

    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
        // A failed request ends the pull-to-refresh with 1 and closes the progress dialog. The
        // list keeps its previous contents.
        refresh_view.refreshFinish(1);
        CommonUtil.dismissProgressDialog();
    }

    @Override
    public void onCode(int code) {

    }

    @Override
    public void onResponse(String response, int requestCode) {
        // The service answers with the bare array; onResult reads it as the body of a success.
        ResponseData result = new ResponseData();
        // Fixing the status at "200" sends every raw reply down the same parsing path in onResult,
        // where malformed JSON is caught.
        result.status = "200";
        result.setBody(response);
        onResult(result, requestCode);
    }

    @Override
    public void onResult(ResponseData result, int requestCode) {
        // The dialog is closed before the request code is checked, so it closes for any code.
        CommonUtil.dismissProgressDialog();
        switch (requestCode) {
            case 1000:
                if (result.isSuccess()) {
//					更新订单列表...
                    refresh_view.refreshFinish(0);
                    if (!TextUtils.isEmpty(result.getBody())) {
                        try {
                            JSONArray jArray = new JSONArray(result.getBody());

                            if (jArray.length() > 0) {
                                install_order_list.setVisibility(View.VISIBLE);
                                img_no_order.setVisibility(View.GONE);

                                if (orderList == null) {
                                    orderList = new ArrayList();
                                }
                                // Clearing in place, rather than allocating a new list, keeps the
                                // adapter pointed at the same list.
                                orderList.clear();
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jObject = jArray.getJSONObject(i);

                                    String preSetterOrderId, userId, state, ownerName, tel, area, address, carNum,
                                            carModel, createTime, setTime;

                                    // preSetterOrderId is optional and becomes empty when missing.
                                    // Every other key uses getString, so one element without such
                                    // a key throws, and the catch below shows the empty-list
                                    // image.
                                    preSetterOrderId = jObject.optString("preSetterOrderId");
                                    userId = jObject.getString("userId");
                                    state = jObject.getString("state");
                                    ownerName = jObject.getString("ownerName");
                                    tel = jObject.getString("tel");
                                    area = jObject.getString("area");
                                    address = jObject.getString("address");
                                    carNum = jObject.getString("carNum");
                                    carModel = jObject.getString("carModel");
                                    createTime = jObject.getString("createTime");
                                    setTime = jObject.getString("setTime");

                                    // Each order field goes to the AddressInfo setter of the same
                                    // name.
                                    AddressInfo info = new AddressInfo();
//                                    No.1 preSetterOrderId
                                    info.setPreSetterOrderId(preSetterOrderId);
//                                    No.2 userId
                                    info.setUserId(userId);
//                                    No.3 state
                                    info.setState(state);
//                                    No.4 ownerName
                                    info.setOwnerName(ownerName);
//                                    No.5 tel
                                    info.setTel(tel);
//                                    No.6 carNum
                                    info.setCarNum(carNum);
//                                    No.7 carModel
                                    info.setCarModel(carModel);
//                                    No.8 area
                                    info.setArea(area);
//                                    No.9 address
                                    info.setAddress(address);
//                                    No.10 createTime
                                    info.setCreateTime(createTime);
//                                    No.11 setTime
                                    info.setSetTime(setTime);
                                    orderList.add(info);
                                }

                                // The adapter is notified once, after all elements are added, not
                                // once per item.
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // An empty array hides the list and shows the empty-list image;
                                // orderList itself keeps its old items.
                                install_order_list.setVisibility(View.GONE);
                                img_no_order.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d(TAG, " json 结果异常");
                            install_order_list.setVisibility(View.GONE);
                            img_no_order.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // A non-success result logs its status and message and switches to the
                    // empty-list image.
                    Log.d(TAG, "code == " + result.getStatus());
                    Log.d(TAG, "msg == " + result.getMessage());
                    install_order_list.setVisibility(View.GONE);
                    img_no_order.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public void onEnd() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("InstallOrderList", "刷新安装员订单列表...");
        // Each delivered intent triggers a fresh fetch and progress dialog. The incoming intent's
        // extras are not read.
        requestOrderList();
    }
}
