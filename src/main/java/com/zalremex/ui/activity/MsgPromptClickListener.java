/*
 * Opens MsgPromptDetailsActivity for a result with request code 110, passing the clicked row's
 * title under "title". The title is read from the activity's list by the stored index at click
 * time.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zalremex.util.IntentUtil;

class MsgPromptClickListener implements View.OnClickListener {

	final int index;
	final MsgPromptAdapter adapter;

	MsgPromptClickListener(MsgPromptAdapter adap, int pos) {
		adapter = adap;
		index = pos;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("title", adapter.activity.titles.get(index));

		IntentUtil.startActivityForResult(adapter.activity,
				MsgPromptDetailsActivity.class, bundle, 110);

	}
}
