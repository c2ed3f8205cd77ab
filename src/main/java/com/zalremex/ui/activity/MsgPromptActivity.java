/*
 * Shows the current user's stored message prompts grouped into four assistant categories, each row
 * a title with a matching icon. initData clears the unread flag, registers for bus events, fills
 * the titles and icons lists, and loads and reverses the messages. classifyMessages then splits
 * the messages into four per-category lists and drops the rows for empty groups before the adapter
 * is attached. The adapter is refreshed on bus events of type 9 or 19 and whenever the settings
 * screen returns. Registration in initData is paired with unregistration in onDestroy.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.dao.LocalDataDao;
import com.zalremex.model.VehicleRecord;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.EventListener;
import com.zalremex.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgPromptActivity extends BaseSwipeActivity implements
		View.OnClickListener, EventListener {

	private ImageView backButton;
	private TextView settingsButton;
	private ListView listView;
	/**
	 * icons and titles are parallel, so index i of one belongs with index i of the other. This
	 * holds only because classifyMessages removes the same category from both lists.
	 */
	List<Integer> icons;
	List<String> titles;

	private List<VehicleRecord> messages;
	List<VehicleRecord> carAssistantMessages;
	List<VehicleRecord> parkingAssistantMessages;
	List<VehicleRecord> loveCarAssistantMessages;
	List<VehicleRecord> drivingAssistantMessages;
	private MsgPromptAdapter adapter;
	/**
	 * These codes are the values classifyMessages compares against getType(), and the same codes
	 * the details screen uses as its type.
	 */
	private String[] categoryCodes = { "0", "1", "2", "4" };

	/**
	 * Sorts each record into a group by its getType() value; a record with any other value joins
	 * no group. A group that stays empty has its title and icon removed. Removal is by value, so
	 * these strings must match the ones added in initData exactly.
	 */
	private void classifyMessages() {
		// Example: records typed "0", "4" and "3" put one record in the car group and one in the
		// driving group, and "3" is ignored. The parking and love-car rows are then removed,
		// leaving two titles at indexes 0 and 1 with their icons aligned.
		for (int i = 0; i < messages.size(); i++) {
			if ("0".equals(messages.get(i).getType())) {
				carAssistantMessages.add(messages.get(i));

			} else if ("1".equals(messages.get(i).getType())) {
				parkingAssistantMessages.add(messages.get(i));

			} else if ("2".equals(messages.get(i).getType())) {
				loveCarAssistantMessages.add(messages.get(i));

			} else if ("4".equals(messages.get(i).getType())) {
				drivingAssistantMessages.add(messages.get(i));

			}
		}
		if (carAssistantMessages.size() == 0) {
			titles.remove("车米小助手");
			icons.remove(Integer.valueOf(R.drawable.icon_car_assistant));
		}
		if (parkingAssistantMessages.size() == 0) {
			titles.remove("停车小助手");
			icons.remove(Integer.valueOf(R.drawable.icon_parking_assistant));
		}
		if (loveCarAssistantMessages.size() == 0) {
			titles.remove("爱车小助手");
			icons.remove(Integer.valueOf(R.drawable.icon_love_car_assistant));
		}
		if (drivingAssistantMessages.size() == 0) {
			titles.remove("驾驶小助手");
			icons.remove(Integer.valueOf(R.drawable.icon_driving_assistant));
		}
	}

	@Override
	public boolean onEvent(Object event) {
		MessageEvent event2 = (MessageEvent) event;
		// Only types 9 and 19 trigger a redraw. The group lists are not rebuilt, so the adapter
		// redraws from the same data. The method always returns false.
		if (event2.getType() == 9 || event2.getType() == 19) {
			adapter.notifyDataSetChanged();
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.aty_msg_prompt;
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.listview_msg);
		backButton = (ImageView) findViewById(R.id.msg_prompt_back);
		settingsButton = (TextView) findViewById(R.id.msg_prompt_setting);
		backButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Opening this screen clears the stored flag under the Car2Unreads key.
		PrefsUtil.putBoolean(TApplication.context
				.getString(R.string.Car2Unreads), false);
		EventBus.getInstance().register(this);
		icons = new ArrayList();
		icons.add(R.drawable.icon_car_assistant);
		icons.add(R.drawable.icon_parking_assistant);
		icons.add(R.drawable.icon_love_car_assistant);
		icons.add(R.drawable.icon_driving_assistant);

		titles = new ArrayList();
		titles.add("车米小助手");
		titles.add("停车小助手");
		titles.add("爱车小助手");
		titles.add("驾驶小助手");

		messages = new ArrayList();
		// This replaces the empty list created on the line above with the records loaded for the
		// current user's uid.
		messages = LocalDataDao.loadMsgPrompts(TApplication.getCurrentUser()
				.getUid());
		Logger.logDefault("msg size = " + messages.size());
		// The list is reversed before classifying, so each group list keeps the reversed order.
		Collections.reverse(messages);
		carAssistantMessages = new ArrayList();
		parkingAssistantMessages = new ArrayList();
		loveCarAssistantMessages = new ArrayList();
		drivingAssistantMessages = new ArrayList();

		classifyMessages();
		adapter = new MsgPromptAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list is redrawn for any request and result code, including the 110 request from the
		// settings button.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msg_prompt_back:
			finish();
			break;

		case R.id.msg_prompt_setting:
			// Request code 110 comes back through onActivityResult, which redraws the list.
			IntentUtil.startActivityForResult(this, MsgPromptSettingActivity.class, 110);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}
}
