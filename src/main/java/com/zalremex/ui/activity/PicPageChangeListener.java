/*
 * Keeps the big-picture counter in step with the pager. Selecting a page writes the position plus
 * one over the photo count, so index 2 of 5 photos shows 3/5, and clears uploadedUrl. The scroll
 * callbacks do nothing.
 */
package com.zalremex.ui.activity;

import android.support.v4.view.ViewPager;

class PicPageChangeListener implements ViewPager.OnPageChangeListener {

    final ShowBigPictrue activity;

    PicPageChangeListener(ShowBigPictrue activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.picNum.setText((position + 1) + "/" + activity.photos.size());
        // the last upload was another photo's
        activity.uploadedUrl = null;
    }
}
