/*
 * Shows the car-manager tab: an icon grid with a message icon and a weather view, kept current by
 * event-bus messages and by visibility changes. initData registers for events and onDestroy
 * unregisters. onEvent updates the user photo on type 6 and rereads the message-icon flag from
 * preferences on type 9. setUserVisibleHint also rereads that flag and refreshes the weather when
 * enough time has passed, and showSosDialog opens a dialog over a given list.
 */
package com.zalremex.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseFragment;
import com.zalremex.ui.view.SOSPlayDialog;
import com.zalremex.ui.view.WeatherView;
import com.zalremex.ui.view.chemi.ChemiGridView;
import com.zalremex.ui.view.chemi.ChemiGridViewAdapter;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.EventListener;
import com.zalremex.util.event.MessageEvent;

import java.util.ArrayList;

public class CarManagerFragment extends BaseFragment implements EventListener {

	private ChemiGridView gridView;
	private ChemiGridViewAdapter gridAdapter;
	private WeatherView weatherView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_car_manager;
	}

	@Override
	protected void initListeners() {
		gridView = (ChemiGridView) findView(R.id.grid_view);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridAdapter = new ChemiGridViewAdapter(getActivity(), R.array.car_manager_buttons, R.array.car_manager_icons);

		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new CarManagerItemClickListener(this));
		weatherView = (WeatherView) findView(R.id.view_weather);
	}

	@Override
	protected void initData() {
		EventBus.getInstance().register(this);
	}

	@Override
	protected void initViews() {

	}

	private Handler handler = new Handler();

	@Override
	public boolean onEvent(Object event) {
		MessageEvent message = (MessageEvent) event;
		if (message != null && message.getType() == 6)
			weatherView.setUserPhoto();
		else if (message != null && message.getType() == 9) {
			gridAdapter.setMsgIcon(PrefsUtil.getBoolean(TApplication.context.getString(R.string.key_icon_notice_car_manager), false));

		}
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
	}

	/**
	 * The hint can arrive before initListeners has assigned the adapter and weather view, hence
	 * the null checks; the preference flag reads as false when it was never stored.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			if (gridAdapter != null) {
				if (PrefsUtil.getBoolean(TApplication.context.getString(R.string.key_icon_notice_car_manager), false)) {
					gridAdapter.setMsgIcon(true);
				} else {
					gridAdapter.setMsgIcon(false);
				}
			}
			Logger.logInfo(CarManagerFragment.class.getSimpleName(), "可见");
			long lastRefreshTime = PrefsUtil.getLong(TApplication.context.getString(R.string.last_refresh_weather_time), 0L);
			long currentTime = System.currentTimeMillis();
			// refresh the weather at most every 30 minutes
			if (weatherView != null && weatherView.canClickFresh) {
				if (currentTime - lastRefreshTime > 1000 * 60 * 30) {
					weatherView.updata();
					Logger.logInfo("123456", "刷新天气");
					PrefsUtil.putLong(TApplication.context.getString(R.string.last_refresh_weather_time), System.currentTimeMillis());
				}
			}
		}

		super.setUserVisibleHint(isVisibleToUser);
	}

	SOSPlayDialog sosDialog;

	/**
	 * Builds a new SOSPlayDialog on each call and keeps it in sosDialog; the same list is handed
	 * to both the dialog and its item listener.
	 */
	void showSosDialog(final ArrayList datas) {
		sosDialog = new SOSPlayDialog(getActivity(), datas);

		sosDialog.setOnItemListener(new SosDialItemClickListener(this, datas));

		sosDialog.getSettingBtn().setOnClickListener(new SosButtonClickListener(this));

		if (!sosDialog.isShowing())
			sosDialog.show();
	}

}
