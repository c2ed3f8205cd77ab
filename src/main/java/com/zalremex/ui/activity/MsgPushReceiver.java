/*
 * Turns one push payload into a VehicleRecord and hands it to LocalDataDao. Only after a
 * successful save does it set two preference flags and post events 9 and 19 on the app EventBus.
 * Bad JSON is logged and ignored, and a failed save skips the flags and events, so listeners are
 * never told about a message that was not stored.
 */
package com.zalremex.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.VehicleRecord;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.MessageEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the push service's messages: the payload is JSON named by the columns of
 * table_msg_prompt, stored for the current user as a reminder. Then the new-message flag that the
 * car-manager tab shows is raised and event 19 tells open reminder screens.
 */
public class MsgPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String payload = intent.getStringExtra(PushManager.EXTRA_PAYLOAD);
		// A message that arrives with nobody logged in has no owner and is dropped.
		if (payload == null || TApplication.getCurrentUser() == null)
			return;
		VehicleRecord record = new VehicleRecord();
		try {
			JSONObject json = new JSONObject(payload);
			// Missing keys fall back to optString's empty string and optInt's 0, so a sparse
			// payload still saves; only msg_server_id defaults to null.
			record.setUserId(TApplication.getCurrentUser().getUid());
			record.setType(json.optString("type"));
			record.setContent(json.optString("content"));
			record.setImgUrl(json.optString("img_url"));
			record.setDetailsUrl(json.optString("details_url"));
			record.setTitle(json.optString("msg_title"));
			record.setTime(json.optString("msg_time"));
			record.setServerId(json.optString("msg_server_id", null));
			record.setState(json.optInt("msg_state"));
			record.setContentType(json.optString("msg_content_type"));
		} catch (JSONException e) {
			Logger.logInfo("MsgPushReceiver", "payload is not JSON: " + payload);
			return;
		}
		if (!LocalDataDao.saveMsgPrompt(record))
			return;
		PrefsUtil.putBoolean(TApplication.context.getString(R.string.has_new_sms), true);
		PrefsUtil.putBoolean(TApplication.context.getString(R.string.Car2Unreads), true);
		EventBus.getInstance().post(new MessageEvent(9));
		EventBus.getInstance().post(new MessageEvent(19));
	}
}
