/*
 * Shows the provinces returned by WeizhangClient.getAllProvince() in a list and passes the city
 * the user later picks back to the screen that opened it. initViews builds the list synchronously
 * through loadProvinces, which wraps each province's name and id in a CodeLabel for
 * ProvinceListAdapter, and ProvinceItemClickListener handles taps. The chosen city comes back in
 * onActivityResult and is forwarded with result code 1 before this screen closes.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.CodeLabel;
import com.zalremex.ui.view.TitleView;
import com.ixvavo.api.client.WeizhangClient;
import com.ixvavo.api.client.json.ProvinceInfoJson;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class Cheshoye_ProvinceListActivity extends BaseSwipeActivity {
    @Bind(R.id.titleview)
	TitleView titleview;
    @Bind(R.id.lv1ist)
	ListView listView;

	ProvinceListAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cx_province;
	}

	@Override
	protected void initViews() {
		titleview.setImageBack();
		titleview.setTitle("选择查询地-省份");
		// The dialog is opened before loadProvinces runs, and that method closes it just before
		// returning, so the two calls must stay paired.
		CommonUtil.showProgressDialog(this, getString(R.string.loading_data));
		adapter = new ProvinceListAdapter(this, loadProvinces());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProvinceItemClickListener(this));
	}

	@Override
	protected void initData() {
	}
	
	/**
	 * 加载并解析省份信息列表
	 */
	private List loadProvinces(){
		List list = new ArrayList();
		List<ProvinceInfoJson> province = WeizhangClient.getAllProvince();
		// A null result from the client leaves the list empty rather than failing.
		if (province != null) {
			for (ProvinceInfoJson p : province) {
				String name =p.getProvinceName();
				int id = p.getProvinceId();
				CodeLabel codeLabel = new CodeLabel();
				codeLabel.setLabel(name);
				codeLabel.setCode(id);
				list.add(codeLabel);
			}
		}
		CommonUtil.dismissProgressDialog();
		return list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result that carries data is forwarded, and only then does this screen close; with
		// null data it stays open.
		if (data != null) {
			Bundle bundle = data.getExtras();
			String cityName = bundle.getString("city_name");
			String city_id = bundle.getString("city_id");
			
			//将选中的城市回传给调用方
			Intent intent = new Intent();
			intent.putExtra("city_name", cityName);
			intent.putExtra("city_id", city_id);
			setResult(1, intent);
			IntentUtil.finishActivity(Cheshoye_ProvinceListActivity.this);
		}
	}
}
