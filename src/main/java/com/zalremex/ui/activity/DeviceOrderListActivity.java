/*
 * Shows the current user's device orders in a pull-to-refresh list and lets the user cancel an
 * order whose state is 1 after confirming. initViews wires the title, the pre-order button and the
 * refresh listener. initData attaches an adapter built on the orders list itself and starts an
 * automatic refresh. Each result in onSuccess edits orders and then calls notifyDataSetChanged,
 * which is what redraws the rows. The isRefreshing flag decides whether a page replaces the list
 * or is appended. page counts the pages loaded, and preOrderPending can open the pre-order screen
 * once when the first refresh finds nothing.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.api.ApiResult;
import com.zalremex.base.AppBaseActivity;
import com.zalremex.model.CarInfo2;
import com.zalremex.request.ApiRequest;
import com.zalremex.ui.adapter.ItemCallback;
import com.zalremex.ui.adapter.ItemInfoAdapter;
import com.zalremex.ui.dialog.ConfirmCallback;
import com.zalremex.ui.dialog.ConfirmDialogFragment;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.ui.view.pullToReferesh.PullableListView;
import com.zalremex.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists device orders in a pull-to-refresh list. Request id 1000 loads a page of orders and 2000
 * cancels one. Both results arrive in onSuccess.
 */
public class DeviceOrderListActivity extends AppBaseActivity implements View.OnClickListener, ItemCallback, ConfirmCallback {
    @Bind(R.id.titleview)
    TitleView titleview;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @Bind(R.id.order_list)
    PullableListView orderList;
    @Bind(R.id.img_no_order)
    ImageView img_no_order;
    @Bind(R.id.layout_pre_order)
    RelativeLayout pre_order;

    /**
     * The row last picked in onPositionSelected or onPositiveWithIndex. A successful cancel (2000)
     * removes this exact object from orders, so it must still hold the chosen row when the reply
     * arrives.
     */
    CarInfo2 selectedOrder;

    /**
     * Built in initData on the same orders instance, so adding to or removing from orders changes
     * what the list shows.
     */
    public ItemInfoAdapter adapter = null;
    /**
     * A raw List of CarInfo2. onDestroy sets it to null, which is why onSuccess checks it before
     * use.
     */
    List orders = new ArrayList();
    /**
     * Set by markPreOrderPending. It is cleared when it opens the pre-order screen and again in
     * onNewIntent.
     */
    boolean preOrderPending = false;
    /**
     * Starts at 1 and rises only after a load-more page that returns rows. For example, two such
     * pages take it to 3.
     */
    int page = 1;
    /**
     * True means the next page replaces the list and ends a pull-down. False means the page is
     * appended and ends a load-more. It starts true so the first load replaces the empty list.
     */
    boolean isRefreshing = true;

    public static final String TAG = DeviceOrderListActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initViews() {
        titleview.setTitleBackgroundColor(getResources().getColor(R.color.color_red));
        titleview.setImageBack(R.drawable.button_back);
        titleview.setTitleColor(getString(R.string.order_device), getResources().getColor(R.color.white));
        pre_order.setOnClickListener(this);
        // The listener is handed this activity so it can act on the list when a pull or load-more
        // happens.
        refresh_view.setOnRefreshListener(new DeviceOrderListRefreshListener(this));
    }

    @Override
    protected void initData() {
        // Passing this as the ItemCallback sends row selections back to onPositionSelected.
        adapter = new ItemInfoAdapter(getApplicationContext(), orders, this);
        orderList.setAdapter(adapter);
        orderList.setOnItemClickListener(new DeviceOrderListItemClickListener(this));
        // Called after the adapter is set, so any result that arrives fills a list that is already
        // attached.
        refresh_view.autoRefresh();
    }

    @Override
    protected void markPreOrderPending() {
        // Marks that the pre-order screen should open if the first refresh returns no orders.
        preOrderPending = true;
    }

    /**
     * Cancels one order under request id 2000. On success, case 2000 of onSuccess removes
     * selectedOrder from the list.
     */
    private void deleteOrder(String token, String orderSeq) {
        // Without a logged-in user, nothing is sent and nothing on screen changes.
        if(TApplication.getCurrentUser() == null) return;
        ApiRequest.getInstance(getApplicationContext()).cancelOrder(token, orderSeq, 2000, DeviceOrderListActivity.this);
    }

    /**
     * The loading indicator is shown only after the request has been queued. With no user, the
     * call returns before either happens.
     */
    final void loadOrders(final String token, final String fromId, final int page, final int pageSize) {
        if(TApplication.getCurrentUser() == null) return;
        // Id 1000 sends the reply into the page branch of onSuccess.
        ApiRequest.getInstance(getApplicationContext()).queryListFromId(token, fromId, page, pageSize, 1000, DeviceOrderListActivity.this);
        showLoading("数据获取中");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from a screen started with request code 100 reloads the list, whatever its
        // resultCode.
        if (requestCode == 100) {
            refresh_view.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(ApiResult result, int requestId) {
        super.onSuccess(result, requestId);
        if (result.isSuccess()) {
            switch (requestId) {
                // order list page loaded
                case 1000:
                    JSONArray order = result.getData();
                    // An empty data array skips parsing and goes to the empty-page branch below.
                    if (order.length() > 0) {
                        orderList.setVisibility(View.VISIBLE);
                        img_no_order.setVisibility(View.GONE);
                        // orders is null after onDestroy. Recreating it keeps a late reply from
                        // throwing, though the adapter still holds the old list.
                        if (orders == null) {
                            orders = new ArrayList();
                        }
                        // On a refresh the old rows are dropped before the new ones are added, so
                        // the page replaces the list. On a load-more the rows are appended and
                        // page advances.
                        if (isRefreshing) {
                            orders.clear();
                            refresh_view.refreshFinish(0);
                        } else {
                            page++;
                            refresh_view.loadmoreFinish(0);
                        }
                        // Each response field goes to the CarInfo2 setter of the same name.
                        // Missing keys become "" or 0 through opt*.
                        for (int i = 0; i < order.length(); i++) {
                            JSONObject orderDetail = order.optJSONObject(i);
                            String orderSeq = orderDetail.optString("orderSeq");
                            String orderNum = orderDetail.optString("orderNum");
                            String fromId = orderDetail.optString("fromId");
                            int fromFlag = orderDetail.optInt("fromFlag");
                            String carOwnerName = orderDetail.optString("carOwnerName");
                            String tel = orderDetail.optString("tel");
                            int carFlag = orderDetail.optInt("carFlag");
                            String carSign = orderDetail.optString("carSign");
                            int channelId = orderDetail.optInt("channelId");
                            String channelName = orderDetail.optString("channelName");
                            String carBrand = orderDetail.optString("carBrand");
                            int modelId = orderDetail.optInt("modelId");
                            String modelName = orderDetail.optString("modelName");
                            int prodType = orderDetail.optInt("prodType");
                            int state = orderDetail.optInt("state");
                            String createTime = orderDetail.optString("createTime");
                            String setTime = orderDetail.optString("setTime");
                            String address = orderDetail.optString("address");
                            String usrMsg = orderDetail.optString("usrMsg");
                            CarInfo2 orderInfo = new CarInfo2();
                            orderInfo.setOrderSeq(orderSeq);
                            orderInfo.setOrderNum(orderNum);
                            orderInfo.setFromId(fromId);
                            orderInfo.setFromFlag(fromFlag);
                            orderInfo.setCarOwnerName(carOwnerName);
                            orderInfo.setTel(tel);
                            orderInfo.setCarFlag(carFlag);
                            orderInfo.setCarSign(carSign);
                            orderInfo.setChannelId(channelId);
                            orderInfo.setChannelName(channelName);
                            orderInfo.setCarBrand(carBrand);
                            orderInfo.setModelId(modelId);
                            orderInfo.setModelName(modelName);
                            orderInfo.setProdType(prodType);
                            orderInfo.setState(state);
                            orderInfo.setCreateTime(createTime);
                            orderInfo.setSetTime(setTime);
                            orderInfo.setAddress(address);
                            orderInfo.setUsrMsg(usrMsg);
                            orders.add(orderInfo);
                        }
                        // One notify after the whole page is added, rather than one per row.
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty first-page refresh shows the empty image and may open the
                        // pre-order screen. An empty load-more leaves the current rows on screen.
                        if (page == 1 && isRefreshing) {
                            orderList.setVisibility(View.GONE);
                            img_no_order.setVisibility(View.VISIBLE);
                            if (preOrderPending) {
                                preOrderPending = false;
                                IntentUtil.startActivity(this, DeviceOrderPreActivity.class);
                            }
                        } else {
                            // An empty reply with page 1 while not refreshing sets isRefreshing
                            // back to true, so the next page replaces the list.
                            if (page == 1)
                                isRefreshing = true;
                        }
                        // Every empty page, whether from a refresh or a load-more, ends with
                        // loadmoreFinish(5).
                        refresh_view.loadmoreFinish(5);
                    }
                    break;
                // order deleted
                case 2000:
                    if (selectedOrder != null && orders != null) {
                        // Runs only if a row was picked and the list still exists. Otherwise a
                        // successful cancel changes nothing on screen.
                        Toast.makeText(getApplicationContext(), "订单删除成功", Toast.LENGTH_SHORT).show();
                        orders.remove(selectedOrder);
                        adapter.notifyDataSetChanged();
                        // A list emptied by cancels swaps to the empty image, the same view an
                        // empty first page shows.
                        if (orders != null && orders.size() == 0) {
                            orderList.setVisibility(View.GONE);
                            img_no_order.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        } else if (requestId == 1000) {
            // A refused page ends the pull or the load-more and shows the server's message.
            if (isRefreshing) {
                refresh_view.refreshFinish(1);
            } else {
                refresh_view.loadmoreFinish(1);
            }
            // Shows the server's message after the indicator is stopped.
            showToast(result.getMessage());
        } else {
            // Any failed request other than 1000, which here means a cancel, shows the
            // delete-failed toast.
            Toast.makeText(getApplicationContext(), "订单删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the list and clears preOrderPending, so a new launch does not open the pre-order
        // screen because of an earlier mark.
        refresh_view.autoRefresh();
        preOrderPending = false;
    }

    @Override
    public void onClick(View v) {
        // Only the pre-order layout is registered with this listener. Other ids fall through
        // without effect.
        switch (v.getId()) {
            case R.id.layout_pre_order:
                IntentUtil.startActivity(this, DeviceOrderPreActivity.class);
                break;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        Log.d(TAG, "position == " + position);
        // Only orders whose state is 1 offer the cancel dialog. The position travels in
        // the bundle so onPositiveWithIndex can find the row again.
        selectedOrder = (CarInfo2) orders.get(position);
        if (selectedOrder.getState() == 1) {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment(this);
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("msg", getString(R.string.device_order_cancel, selectedOrder.getOrderNum()));
            bundle.putString("positiveButton", getString(R.string.confirm));
            bundle.putString("negativeButton", getString(R.string.cancel));
            dialog.setArguments(bundle);
            // The dialog reports the confirm button back through onPositiveWithIndex with the
            // stored position.
            dialog.show(getFragmentManager(), "BindCarNumDialog");
        }
    }

    @Override
    public void onPositiveWithIndex(int position) {
        // The order is looked up again by position and its state is rechecked before cancelling.
        selectedOrder = (CarInfo2) orders.get(position);
        Log.d(TAG, "entity.getState() == " + selectedOrder.getState());
        if (selectedOrder.getState() == 1)
            deleteOrder("abcdefg", selectedOrder.getOrderSeq());
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {

    }

    @Override
    protected void onDestroy() {
        // Empties and drops orders after super.onDestroy. Replies that arrive later are handled by
        // the null checks in onSuccess.
        super.onDestroy();
        if (orders != null) {
            orders.clear();
            orders = null;
        }
    }
}
