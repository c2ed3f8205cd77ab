/*
 * Supplies the main screen's three tabs: titles come from a string-array resource, each index
 * builds a fresh fragment that is also stored as the activity's currentFragment, and each tab view
 * shows its title, an icon and a red point. refreshFragments only calls notifyDataSetChanged, so
 * the red-point preference is read again when the tab views are rebuilt.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.fragment.CarBodyguardFragment;
import com.zalremex.ui.fragment.CarLifeFragment;
import com.zalremex.ui.fragment.CarManagerFragment;
import com.zalremex.util.PrefsUtil;
import com.viewPagerIndicator.view.indicator.o;

class MainPagerAdapter extends o {

	/**
	 * Indexed by the same position as titles, so the string array must hold no more than these
	 * three entries.
	 */
	private int[] icons = { R.drawable.tab_car_manager,
			R.drawable.tab_car_bodyguard, R.drawable.tab_car_life };
	private String[] titles;
	private LayoutInflater inflater;
	private Context context;
	
	final MainActivity activity;

	public MainPagerAdapter(MainActivity MainActivity, Context context,
			android.support.v4.app.FragmentManager fm) {
		super(fm);
		activity = MainActivity;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The tab count comes from this array's length, as returned by a().
		titles = this.context.getResources()
				.getStringArray(R.array.activity_main_tab_txt);
	}

	@Override
	public int a() {
		return titles.length;
	}

	@Override
	public Fragment a(int index) {
		Bundle bundle = new Bundle();
		switch (index) {
		case 0:
			// currentFragment ends up pointing at whichever fragment this method built last.
			activity.currentFragment = new CarManagerFragment();
			break;
		case 1:
			activity.currentFragment = new CarBodyguardFragment();
			break;
		case 2:
			activity.currentFragment = new CarLifeFragment();
		}

		// Each fragment receives a new, empty argument bundle.
		activity.currentFragment.setArguments(bundle);

		return activity.currentFragment;
	}

	@Override
	public View a(int position, View cachedView, ViewGroup container) {
		View tabView = cachedView;
		// A recycled tab view is reused as is; only a missing one is inflated from tab_main.
		if (cachedView == null) {
			tabView = inflater.inflate(R.layout.tab_main, container, false);
		}
		TextView txtViiew = (TextView) tabView.findViewById(R.id.tab_txt);
		txtViiew.setText(titles[position]);
		// Places the icon above the text, as the second of the left, top, right, bottom slots.
		txtViiew.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0,
				0);

		View view2 = tabView.findViewById(R.id.red_point);
		// 第一个标签按设置显示红点
		if (position == 0
				&& PrefsUtil.getBoolean(TApplication.context.getString(R.string.key_icon_notice_car_manager), false)) {
			view2.setVisibility(View.VISIBLE);
		} else {
			view2.setVisibility(View.GONE);
		}

		return tabView;
	}

	/**
	 * 重新加载页面和标签（红点）
	 */
	public void refreshFragments() {
		notifyDataSetChanged();
	}

}
