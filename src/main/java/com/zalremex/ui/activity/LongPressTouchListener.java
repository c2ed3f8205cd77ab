/*
 * Tells a tap from a long press on a message row using the activity's handler and its
 * lastClickTime field: a press schedules the delete task, an early release cancels it and acts as
 * a tap, and a cancelled gesture just cancels it.
 */
package com.zalremex.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalremex.model.VehicleRecord;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.StringUtils;

class LongPressTouchListener implements View.OnTouchListener {
	
	final DeleteMsgRunnable longPressTask;
	final MsgDetailAdapter adapter;
	final VehicleRecord message;
	
	LongPressTouchListener(MsgDetailAdapter adapter, 
			DeleteMsgRunnable longPressTask, VehicleRecord message){
		this.adapter = adapter;
		this.longPressTask = longPressTask;
		this.message = message;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			adapter.activity.lastClickTime = System.currentTimeMillis();
			// The delete prompt appears only if the finger stays down for 1200 ms; the same
			// constant bounds the tap check below.
			adapter.activity.handler.postDelayed(longPressTask, 1200);
			break;
		case MotionEvent.ACTION_UP:
			// 抬起时未超过长按时间则视为点击
			if ((System.currentTimeMillis() - adapter.activity.lastClickTime) <= 1200L) {
				adapter.activity.handler.removeCallbacks(longPressTask);
				// Only picture messages (content type "3") with a non-empty details URL open
				// ShopActivity on tap.
				if("3".equals(message.getContentType()) && !StringUtils.isEmptyOrNull(message.getDetailsUrl())){
					Bundle bundle = new Bundle();
					bundle.putString("title", message.getTitle());
					bundle.putString("url", message.getDetailsUrl());
					IntentUtil.startActivity(adapter.activity, ShopActivity.class, bundle);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			adapter.activity.handler.removeCallbacks(longPressTask);
			break;
		}
		// Consuming every event, including ACTION_DOWN, keeps this listener receiving the later UP
		// and CANCEL events for the gesture.
		return true;
	}
}
