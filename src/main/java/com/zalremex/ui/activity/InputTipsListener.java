package com.zalremex.ui.activity;

import com.amap.api.services.help.Inputtips.InputtipsListener;

import java.util.List;

/**
 * Receives input-tip results and puts them in place of the activity's tip list, then refreshes the
 * adapter.
 */
class InputTipsListener implements InputtipsListener
{

	final DestInputTipsWatcher	owner;

	InputTipsListener(DestInputTipsWatcher owner)
	{
		this.owner = owner;
	}

	@Override
	public void onGetInputtips(List ls, int i)
	{
		// Results with any code other than 1000 are dropped, and the list and adapter stay as they
		// were.
		if (i == 1000)
		{
			this.owner.activity.poiList.clear();
			this.owner.activity.poiList.addAll(ls);
			this.owner.activity.resultAdapter.notifyDataSetChanged();
		}
	}

}
