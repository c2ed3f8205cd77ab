/*
 * Shows the outcome of one violation query. initListeners reads the ViolationList and the response
 * strings that TrafficQueryActivity put into the intent extras, then fills the plate and count
 * labels. initData attaches a TrafficResultAdapter over the violations. With no result, or with an
 * empty list, a notice view replaces the list.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.ViolationList;
import com.zalremex.ui.view.TitleView;

public class TrafficQueryResultActivity extends BaseSwipeActivity implements View.OnClickListener{
	
	/**
	 * Stays null until initListeners reads it from the extras.
	 */
	private ViolationList result = null;
	private String resultDataStr;
	private String resultCode;
	private String resultMsg;
	
	@Bind(R.id.titleview)
	TitleView titleview;

	@Bind(R.id.number)
	TextView carNumber;

	@Bind(R.id.totalNumber)
	TextView totalNumber;

	@Bind(R.id.carResultList)
	ListView carResultList;
	
	@Bind(R.id.tv_construction)
	TextView tv_construction;
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_traffic_query_result;
	}
	
	@Override
	protected void initViews() {
		titleview.setImageBack();
		titleview.setTitle("违章查询结果");
	}

	@Override
	protected void initData() {
		// result is set only in initListeners, so the adapter is attached here only if that has
		// already run and found a result.
		if(result != null){
			TrafficResultAdapter resultAdapter = new TrafficResultAdapter(this, result.getViolations());
			carResultList.setAdapter(resultAdapter);
		}
	}

	@Override
	protected void initListeners(){
		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// The other three strings are read only when a result is present.
		result = (ViolationList) bundle.getSerializable("result");
		if(result != null){
			resultDataStr = bundle.getString("resultDataStr");
			resultCode = bundle.getString("resultCode");
			resultMsg = bundle.getString("resultMsg");
		}

		if(result != null){
			if ((result.getViolations() != null && result.getViolations().size()>0)) {
				// The plate is shown as prefix and number joined by one space, and the count as
				// the list size followed by 条, so 3 violations show "3条".
				carNumber.setText(result.getLsPrefix() + " "
						+ result.getPlateNumber());
				totalNumber.setText(result.getViolations().size() + "条");
				tv_construction.setVisibility(View.GONE);
				carResultList.setVisibility(View.VISIBLE);
			} else{
				// An empty or missing violation list shows "0条", and the notice view keeps
				// whatever text the layout gave it.
				carNumber.setText(result.getLsPrefix()+" "+result.getPlateNumber());
				totalNumber.setText("0条");
				tv_construction.setVisibility(View.VISIBLE);
				carResultList.setVisibility(View.GONE);
			}
		}else{
			// Without any result, the plate label falls back to "车牌号" and the notice shows
			// str_no_record.
			carNumber.setText("车牌号");
			totalNumber.setText("0条");
			tv_construction.setVisibility(View.VISIBLE);
			tv_construction.setText(getString(R.string.str_no_record));
			carResultList.setVisibility(View.GONE);
		}

	}
}
