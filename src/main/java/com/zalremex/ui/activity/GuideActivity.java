/*
 * Decides what the app shows at launch. On the first launch it clears the first-launch preference
 * and shows three guide images in a ViewPager. On later launches it starts LoginActivity or
 * StartActivity immediately and schedules a runnable on the main thread 3000 ms later.
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.zalremex.R;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private List pageViews = new ArrayList();
    private List pageTitles = new ArrayList();
    private int currentPage = 0;
    private GuidePagerAdapter pagerAdapter;
    List imageIds;
    Handler handler;

    private void initView() {
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.view_pager_guide);
    }

    /**
     * initView must run first, because viewPager is null until then.
     */
    private void initPages() {
        imageIds = new ArrayList();
        imageIds.add(R.mipmap.splash_001);
        imageIds.add(R.mipmap.splash_002);
        imageIds.add(R.mipmap.splash_003);
        pagerAdapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * The first-launch flag defaults to true and is written false before the guide is shown, so
     * only the first run takes that branch. On later runs, a non-empty stored token with "exit"
     * true (also true when unset) leads to LoginActivity. An empty token or "exit" set to false
     * leads to StartActivity.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is bound to the main looper so the delayed runnables run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        boolean isFirstLaunch = PrefsUtil.getBoolean(getString(R.string.prefs_first_launch), true);
        if (isFirstLaunch) {
            PrefsUtil.putBoolean(getString(R.string.prefs_first_launch), false);
            initView();
            initPages();
        } else {
            String token = PrefsUtil.getString(getString(R.string.net_header_name_token), "");
            boolean isExited = PrefsUtil.getBoolean("exit", true);
            if (!TextUtils.isEmpty(token) && isExited) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                handler.postDelayed(new GuideFinishRunnable(this), 3000);
            } else {
                startActivity(new Intent(getApplicationContext(), StartActivity.class));
                handler.postDelayed(new GuideExitRunnable(this), 3000);
            }
        }
    }

    @Override public void onPageScrollStateChanged(int state) {
    }

    /**
     * Logs on every scroll callback, which fires repeatedly while a page is moving.
     */
    @Override public void onPageScrolled(int i, float v, int il) {
        Logger.logInfo("123456", "i = " + i + " ===v = " + v + "==il = " + il);
    }

    @Override public void onPageSelected(int i) {
    }
}
