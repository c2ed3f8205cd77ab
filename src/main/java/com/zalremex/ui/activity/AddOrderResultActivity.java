/*
 * Shows the outcome of submitting an order, read from a JSON string passed as the "result" intent
 * extra. parseOrderList reduces that JSON to at most one order id. initData uses the result to
 * switch the header and phone reminder between success and failure and to fill the list.
 * initListeners sets resultJson, which initData reads, so it must run first. onResult handles tag
 * 100 by toasting the body on success, or by opening a TokenDialog when the status is "310".
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.adapter.OrderAdapter;
import com.zalremex.ui.view.TitleView;
import com.zalremex.ui.view.TokenDialog;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderResultActivity extends BaseActivity implements View.OnClickListener,ResultListener {
	
	@Bind(R.id.titleview) TitleView titleview;
	@Bind(R.id.tv_go_home_service) TextView tv_go_home_service;
	@Bind(R.id.tv_keep_phone_open) TextView tv_keep_phone_open;
	@Bind(R.id.orderList) ListView orderList;
	@Bind(R.id.freeInstall) RelativeLayout freeInstall;
	
	JSONObject resultJson;
	OrderAdapter orderAdapter;
	/**
	 * 解析返回信息,获取预约信息
	 */
	private List parseOrderList(JSONObject resultJson) {
		List orders = new ArrayList();
		int status = -1;
		if (resultJson != null) {
			status = resultJson.optInt("status");
			JSONObject info = resultJson.optJSONObject("info");
			if (status == 0) {
				orderList.setVisibility(View.GONE);
			} else if (info != null) {
				String orderId = info.optString("order_id");

				if (!StringUtils.isEmptyOrNull(orderId)) {
					orders.add(orderId);
				}

				info.optString("message");
			}
		}

		return orders;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_check_or_order_result;
	}

	@Override
	protected void initViews() {
		titleview.setTitleBackgroundColor(getResources().getColor(R.color.f7f9f8));
		titleview.setImageBack(R.drawable.ic_arrow_back);
		titleview.setTitleColor(getString(R.string.title_free_install), getResources().getColor(R.color.white));
		
		freeInstall.setOnClickListener(this);
		orderAdapter = new OrderAdapter(this, null);
		orderList.setAdapter(orderAdapter);
		
	}

	@Override
	protected void initData() {
		// A non-empty list means success and goes to the adapter. Otherwise the failure text shows
		// and the phone reminder is hidden.
		List extras = parseOrderList(resultJson);
		if (extras != null && extras.size() > 0) {
			tv_go_home_service.setText(getString(R.string.result_success));
			tv_keep_phone_open.setVisibility(View.VISIBLE);
			orderAdapter.updateItems(extras);
		}else{
			tv_go_home_service.setText(getString(R.string.result_failure));
			tv_keep_phone_open.setVisibility(View.GONE);
		}
			
	}
	
	@Override
	protected void initListeners() {
		
		Bundle extras = getIntent().getExtras();
		try {
			// A missing or unparsable extra leaves resultJson null, which ends in the failure
			// text.
			if (extras != null && extras.getString("result") != null) {
				resultJson = new JSONObject(extras.getString("result"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	
	}
	@Override
	public void onResult(ResponseData response, int tag) {
		switch (tag) {
		case 100:
			// On success the body is shown as a toast. Status "310" opens a TokenDialog whose
			// positive button runs ResultExitClickListener. Any other failure is silent here.
			if (response.isSuccess())
				ToastUtils.showShortToast(response.getBody());
			else if (response.getStatus().equals("310")) {
				TokenDialog reloginDialog = new TokenDialog(this);
				reloginDialog.setOnPositiveListener(new ResultExitClickListener(this, reloginDialog));
				reloginDialog.show();
			}
			break;
		}
	}

	@Override
	public void onFailure(com.a.a.c.b error, String errMsg, int tag) {
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData response, int tag) {

	}

	@Override
	public void onCode(int code) {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.freeInstall:// 免费安装
			break;

		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
