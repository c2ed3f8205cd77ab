/*
 * Lets the user pick a province from a list fetched from the server, then passes the resulting
 * city choice back to the caller. initViews shows a progress dialog and sends the request with
 * request code 100. onResult for that code dismisses the dialog and fills the adapter, while
 * onFailure dismisses it and shows a default toast. onActivityResult copies city_name and carorg
 * from the returned intent into a new result with code 1 and finishes.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.a.a.c.b;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ToastUtils;

import java.util.List;

public class ProvinceListActivity extends BaseSwipeActivity implements ResultListener {
	@Bind(R.id.titleview)
	TitleView titleview;
	@Bind(R.id.lv1ist)
	ListView lv1ist;
	List provinces = null;
	List cityList = null;
	ProvinceListAdapter2 adapter;

	private void loadProvinces(String url) {
		// Request code 100 tags this call so that onResult can tell its response apart.
		ApiRequest.getInstance(getApplicationContext()).queryIllegalCarOrg(this, url, 100);
	}

	@Override
	public void onCode(int requestCode) {

	}

	@Override
	public void onFailure(b error, String errorMsg, int requestCode) {
		CommonUtil.dismissProgressDialog();
		ToastUtils.showDefaultToast();
	}

	@Override
	public void onSuccess(ResponseData result, int requestCode) {
	}

	@Override
	public void onResult(ResponseData result, int requestCode) {
		switch (requestCode){
			case 100:
				CommonUtil.dismissProgressDialog();
				// Replaces any previous list; the adapter is given the same list and redrawn.
				provinces = (List) result.getData();
				adapter.setItems(provinces);
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_provincelist;
	}

	@Override
	protected void initViews() {
		titleview.setImageBack();
		titleview.setTitle("选择查询地-省份");
		CommonUtil.showProgressDialog(this, getString(R.string.loading_msg));
		loadProvinces(getResources().getString(R.string.query_url));
	}

	@Override
	protected void initData() {
		// The adapter starts with no items; onResult supplies the province list.
		adapter = new ProvinceListAdapter2(this, null);
		lv1ist.setAdapter(adapter);
		lv1ist.setOnItemClickListener(new ProvinceItemClickListener2(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When no intent comes back, nothing is forwarded and this activity stays open.
		if (data != null){
			Bundle bu = data.getExtras();
			String city_name = bu.getString("city_name");
			String carorgser = bu.getString("carorg");
			Intent data2 = new Intent();
			data2.putExtra("city_name", city_name);
			data2.putExtra("carorg", carorgser);
			setResult(1, data2);
			IntentUtil.finishActivity(this);
		}
	}
}
