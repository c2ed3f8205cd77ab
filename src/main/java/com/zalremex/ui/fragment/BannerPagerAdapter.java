/*
 * Pager adapter that serves the fragment's prebuilt pageViews list directly, adding and removing
 * the same View objects as pages are created and destroyed.
 */
package com.zalremex.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final CarLifeFragment fragment;

    BannerPagerAdapter(CarLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(fragment.pageViews.get(position));
        // Returning the view itself as the page key is what lets isViewFromObject match pages by
        // identity.
        return fragment.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragment.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call, so changes to pageViews must be followed
        // by notifyDataSetChanged.
        return fragment.pageViews.size();
    }

}
