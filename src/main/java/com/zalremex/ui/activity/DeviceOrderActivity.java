/*
 * Shows the current user's device orders in a pull-to-refresh list, and leads to the install form
 * when there are none. initListeners shows a progress dialog and calls loadOrders(1), which
 * records the request type and, if a user with a uid is present, hands a DeviceOrderLoadTask to
 * the thread pool. Network replies return through onResult. Code 100 answers submitRequest's
 * signed queryOrderList and always chains to fetchOrderList. That call's queryDeviceOrder reply,
 * with code 200, is parsed into orders and pushed to the shared adapter.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CarInfo2;
import com.zalremex.model.ItemContainer;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.adapter.ItemCallback;
import com.zalremex.ui.adapter.ItemInfoAdapter;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.ui.view.pullToReferesh.PullToRefreshLayout;
import com.zalremex.ui.view.pullToReferesh.PullableListView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Md5Util;
import com.zalremex.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceOrderActivity extends BaseSwipeActivity implements
		View.OnClickListener, ResultListener, ItemCallback {

	@Bind(R.id.titleview)
	TitleView titleview;

	@Bind(R.id.orderList)
	PullableListView orderList;

	@Bind(R.id.refresh_view)
	PullToRefreshLayout refresh_view;

	@Bind(R.id.img_no_order)
	ImageView img_no_order;

	@Bind(R.id.freeInstall)
	RelativeLayout freeInstall;

	/**
	 * sign, encodedKey and timestamp are overwritten by each signRequest call and read right after
	 * by submitRequest, so they only describe the latest request.
	 */
	public String sign = null;

	public String encodedKey = null;

	public String timestamp = null;

	public ItemInfoAdapter adapter = null;

	ItemContainer orderCache = null;

	private boolean initialLoadDone = false;

	/**
	 * Holds the value from the last loadOrders call. The value 1 makes an empty result open
	 * InstallActivity in onResult.
	 */
	private int requestType = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_device_order;
	}

	@Override
	protected void initViews() {
		titleview.setTitleBackgroundColor(getResources().getColor(
				R.color.light_coral));
		titleview.setImageBack(R.drawable.back_selector);
		titleview.setTitleColor(getString(R.string.title_deviceorderactivity),
				getResources().getColor(R.color.white));
		freeInstall.setOnClickListener(this);
		refresh_view.setOnRefreshListener(new DeviceOrderRefreshListener(this));
	}

	@Override
	protected void initData() {
		// The adapter starts over the orders list. Later results reach it through setItems.
		adapter = new ItemInfoAdapter(this.getApplicationContext(), orders,
				this);
		orderList.setAdapter(adapter);
		orderList
				.setOnItemClickListener(new DeviceOrderItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		orderList.setVisibility(View.VISIBLE);
		img_no_order.setVisibility(View.GONE);
		CommonUtil.showProgressDialog(this, getString(R.string.getordering));
		loadOrders(1);
		initialLoadDone = true;
	}

	@Override
	protected void onDestroy() {
		orders = null;
		super.onDestroy();
	}

	@Override
	public void onCode(int statuscode) {
	}

	@Override
	public void onSuccess(ResponseData response, int requestCode) {
	}

	@Override
	public void onPositionSelected(int position) {
	}

	List orders = new ArrayList();

	/**
	 * Request code 100 is the one onClick uses to open InstallActivity. On return the list reloads
	 * through autoRefresh, whatever the resultCode was.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			refresh_view.autoRefresh();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 生成请求的签名和时间戳
	public void signRequest(String params) {
		try {
			// The hashed text is appSecret, supportEmail, the millisecond timestamp and params
			// joined in that order. For example, timestamp T and params P hash appSecret +
			// supportEmail + T + P, so the receiver must rebuild exactly that string.
			timestamp = System.currentTimeMillis() + "";
			sign = Md5Util.md5(AppConfig.appSecret + AppConfig.supportEmail
					+ timestamp + params);
			// URLEncoder only throws for an unsupported charset, and Java always supports UTF-8,
			// so the catch is not reached in practice.
			encodedKey = URLEncoder.encode(AppConfig.supportEmail,
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the response body, a JSON array of order objects, into CarInfo2 beans in array order.
	 * optString gives an empty string and optInt gives 0 for a missing key, so absent fields do
	 * not stop parsing. Only the JSONArray constructor throws here, so a body that is not an array
	 * yields an empty list, which onResult shows as the no-order image.
	 */
	private List parseOrders(String orderBody) {
		List orders = new ArrayList();
		try {
			JSONArray array = new JSONArray(orderBody);
			for (int i = 0; i < array.length(); i++) {
				CarInfo2 orderInfo = new CarInfo2();
				// each key goes to the setter of the same name, as in DeviceOrderListActivity
				JSONObject order = array.optJSONObject(i);
				orderInfo.setOrderSeq(order.optString("orderSeq"));
				orderInfo.setOrderNum(order.optString("orderNum"));
				orderInfo.setFromId(order.optString("fromId"));
				orderInfo.setFromFlag(order.optInt("fromFlag"));
				orderInfo.setCarOwnerName(order.optString("carOwnerName"));
				orderInfo.setTel(order.optString("tel"));
				orderInfo.setCarFlag(order.optInt("carFlag"));
				orderInfo.setCarSign(order.optString("carSign"));
				orderInfo.setChannelId(order.optInt("channelId"));
				orderInfo.setChannelName(order.optString("channelName"));
				orderInfo.setCarBrand(order.optString("carBrand"));
				orderInfo.setModelId(order.optInt("modelId"));
				orderInfo.setModelName(order.optString("modelName"));
				orderInfo.setProdType(order.optInt("prodType"));
				orderInfo.setState(order.optInt("state"));
				orderInfo.setCreateTime(order.optString("createTime"));
				orderInfo.setSetTime(order.optString("setTime"));
				orderInfo.setAddress(order.optString("address"));
				orderInfo.setUsrMsg(order.optString("usrMsg"));
				orders.add(orderInfo);
			}
		} catch (JSONException e) {
				e.printStackTrace();
			
		}
		return orders;
	}

	/**
	 * 加载当前用户的所有预约信息
	 */
	void loadOrders(int requestType) {
		// Stored before the user check, so it changes even when no load starts because no user or
		// uid is present.
		this.requestType = requestType;
		if (TApplication.getCurrentUser() != null
				&& TApplication.getCurrentUser().getUid() != null)
			ThreadPoolRunner.execute(new DeviceOrderLoadTask(this));
	}

	void submitRequest(String jsonParams) {
		// signRequest must run first, because it sets the sign, encodedKey and timestamp passed on
		// the next line.
		signRequest(jsonParams);
		ApiRequest.getInstance(this.getApplicationContext()).queryOrderList(
				this, sign, encodedKey, timestamp, jsonParams, 100);
	}

	@Override
	public void onResult(ResponseData response, int requestCode) {
		switch (requestCode) {
		case 100:// upate
			// Success ends the pull-to-refresh with 0, and a 310 status shows the token dialog.
			// Either way the list is fetched again below.
			if (response.isSuccess()) {
				refresh_view.refreshFinish(0);
			} else {
				if (response.getStatus().equals("310")) {
					TokenDialog td = new TokenDialog(this);
					td.setOnPositiveListener(new DeviceOrderTokenDialogExitListener(this, td));
					td.show();
				}
			}
			fetchOrderList();// 重新把新的订单列表拉取下来
			break;
		case 200:// 拉取最新订单列表数据
			// The progress dialog and refresh spinner close before the outcome is checked, so both
			// end on success and on error alike.
			CommonUtil.dismissProgressDialog();
			refresh_view.refreshFinish(0);
			if (response.isSuccess()) {
				orders = parseOrders(response.getBody());
				if (orders.size() > 0) {
					orderList.setVisibility(View.VISIBLE);
					img_no_order.setVisibility(View.GONE);
					adapter.setItems(orders);
				} else {
					orderList.setVisibility(View.GONE);
					img_no_order.setVisibility(View.VISIBLE);
					// 如果订单不存在就跳转至免费预约界面
					if (requestType == 1) {
						IntentUtil.startActivity(this, InstallActivity.class);
					}
				}
			} else {
				// In this branch the token dialog's positive button gets the logout listener,
				// while code 100 uses the exit listener.
				if (response.getStatus().equals("310")) {
					TokenDialog td = new TokenDialog(this);
					td.setOnPositiveListener(new DeviceOrderTokenDialogLogoutListener(this, td));
					td.show();
				}
			}
			break;
		}
	}
	
	/**
	 * 拉取最新订单列表数据
	 */
	final void fetchOrderList() {
		// Asks for the user's orders with 0 as the third argument and request code 200, whose
		// reply onResult parses. With no user or uid, nothing is sent.
		if (TApplication.getCurrentUser() != null
				&& TApplication.getCurrentUser().getUid() != null) {
			ApiRequest
					.getInstance(this.getApplicationContext())
					.queryDeviceOrder(this,
							TApplication.getCurrentUser().getUid(), 0, 200);
		}
	}

	@Override
	public void onFailure(com.a.a.c.b error, String method, int requestCode) {
		// Passes 1 to refreshFinish, where onResult passes 0. The list is also replaced by the
		// no-order image whichever request failed.
		refresh_view.refreshFinish(1);
		orderList.setVisibility(View.GONE);
		img_no_order.setVisibility(View.VISIBLE);
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Request code 100 lets onActivityResult refresh the list when the install form returns.
		case R.id.freeInstall:
			IntentUtil.startActivityForResult(this, InstallActivity.class, 100);
			break;
		}
	}

}
