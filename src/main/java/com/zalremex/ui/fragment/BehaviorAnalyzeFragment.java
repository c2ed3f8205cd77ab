/*
 * Shows a grid of behaviour analysis items: initViews finds the grid view, and initData attaches a
 * BehaviorGridAdapter over the data list.
 */
package com.zalremex.ui.fragment;

import android.widget.GridView;

import com.zalremex.R;
import com.zalremex.base.BaseFragment;
import com.zalremex.ui.adapter.BehaviorGridAdapter;

import java.util.ArrayList;

/**
 * @类描述：行为分析
 */
public class BehaviorAnalyzeFragment extends BaseFragment {

	private GridView gridView;
	private ArrayList data;
	private BehaviorGridAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_behavioranalyze;
	}

	@Override
	protected void initViews() {
		gridView = (GridView) findView(R.id.gv_behaviorview);
	}

	@Override
	protected void initData() {
		// With a null list no adapter is created and the grid stays empty.
		if (data != null) {
			adapter = new BehaviorGridAdapter(getActivity(), data);
			gridView.setAdapter(adapter);
		}
	}

	@Override
	protected void initListeners() {
	}

}
