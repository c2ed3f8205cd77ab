// Stand-in for ViewPagerIndicator's IndicatorFragmentPagerAdapter (obfuscated as indicator.o), because
// no registry serves that library: a() pages, a(int) the page's fragment, a(int, View, ViewGroup) its
// tab view.
package com.viewPagerIndicator.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class o {

    final FragmentPagerAdapter pagerAdapter;
    g indicator;

    public o(FragmentManager fragmentManager) {
        pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return a(position);
            }

            @Override
            public int getCount() {
                return a();
            }
        };
    }

    /** Rebuilds the pages and the tab views after the data behind them changed. */
    public void notifyDataSetChanged() {
        pagerAdapter.notifyDataSetChanged();
        if (indicator != null) {
            int current = indicator.getCurrentItem();
            indicator.setAdapter(this);
            indicator.setCurrentItem(current);
        }
    }

    public abstract int a();

    public abstract Fragment a(int position);

    public abstract View a(int position, View convertView, ViewGroup container);
}
