/*
 * Turns touches on the banner into taps. Pressing pauses auto-scroll and records the raw touch
 * point. Releasing within 10 px of that point opens the current banner's link in ShopActivity.
 * Auto-scroll is rescheduled for 5000 ms on every release, whether or not it was a tap. Returning
 * false leaves the event to the pager, so swiping still works.
 */
package com.zalremex.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.activity.ShopActivity;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

class BannerTouchListener implements View.OnTouchListener {
    final CarLifeFragment fragment;

    BannerTouchListener(CarLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            // 手指按下屏幕
            case MotionEvent.ACTION_DOWN:
                // Cancels the pending autoScrollTask so the page does not change while the finger
                // is down.
                fragment.handler.removeCallbacks(fragment.autoScrollTask);
                fragment.downX = event.getRawX();
                fragment.downY = event.getRawY();
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                // Both axes must move less than 10 px; a press at (100,200) released at (105,208)
                // counts as a tap, and one released at (112,200) does not.
                if (Math.abs(fragment.downX - event.getRawX()) < 10 && Math.abs(fragment.downY - event.getRawY()) < 10) {
                    if (fragment.bannerItems != null && fragment.bannerItems.size() > 0) {
                        // 获取当前页面item中的链接
                        String url = fragment.bannerItems.get(fragment.viewPager.getCurrentItem()).getLinkUrl();
                        if (StringUtils.isEmptyOrNull(url)) {
                            // A null or empty link falls back to AppConfig.websiteUrl.
                            url = AppConfig.websiteUrl;
                        }
                        // When isUmengEnabled is set, only a default toast appears and no page is
                        // opened.
                        if (TApplication.isUmengEnabled) {
                            ToastUtils.showDefaultToast();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", fragment.getString(R.string.car_life_title));
                            bundle.putString("url", url);
                            IntentUtil.startActivity(fragment.getActivity(), ShopActivity.class, bundle);
                        }
                    }
                }
                fragment.handler.postDelayed(fragment.autoScrollTask, 5000);
                break;
            default:
                break;
        }

        return false;
    }
}
