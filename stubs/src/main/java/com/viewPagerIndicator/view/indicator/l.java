// Stand-in for ViewPagerIndicator's IndicatorViewPager (obfuscated as indicator.l), because no registry
// serves that library: ties a tab indicator to a ViewPager, so a tab click shows its page, a page
// change selects its tab, and each change is reported to the listener as (previous, current).
package com.viewPagerIndicator.view.indicator;

import android.support.v4.view.ViewPager;

public class l {

    private final g indicator;
    private final ViewPager viewPager;
    private s listener;

    public l(g indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new g.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                a(position, false);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void a(o adapter) {
        adapter.indicator = indicator;
        indicator.setAdapter(adapter);
        viewPager.setAdapter(adapter.pagerAdapter);
    }

    public void a(s listener) {
        this.listener = listener;
    }

    public void a(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        select(item);
    }

    private void select(int item) {
        int pre = indicator.getCurrentItem();
        if (pre == item) {
            return;
        }
        indicator.setCurrentItem(item);
        if (listener != null) {
            listener.a(pre, item);
        }
    }
}
