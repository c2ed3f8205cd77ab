/*
 * Base activity with swipe-back support. onCreate hides the soft keyboard, clears the window
 * backgrounds and inflates R.layout.base as a SwipeBackLayout with a SwipeBackListener. It then
 * sets the subclass layout and runs the init hooks and receiver registration, and onPostCreate
 * attaches the swipe layout to the activity. Analytics follow onResume and onPause, and
 * SwipeActivityReceiver delivers broadcasts to onActionReceived.
 */
package com.zalremex.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.zalremex.R;
import com.zalremex.SlideView.SwipeBackLayout;
import com.zalremex.TApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 支持侧滑返回的Activity基类
 */
public abstract class BaseSwipeActivity extends Activity {
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    public void onPreCreate() {
    }

    protected void onActionReceived(Context context, Intent intent) {
    }

    protected void initArguments(Bundle savedInstanceState) {
    }

    public void afterCreate() {
    }

    public void afterRegister() {
    }

    protected void registerActionReceiver() {
        filter = new IntentFilter();
        filter.addAction("com.zalremex.ui.activity.Exit.LoginActivity");
        filter.addAction("com.zalremex.ui.activity.update_userinfo");
        receiver = new SwipeActivityReceiver(this);
        registerReceiver(receiver, filter);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected void initListeners() {
    }

    public void onPreDestroy() {
    }

    public void onPostDestroy() {
    }

    /**
     * Set in onCreate and null before that, which findViewById checks.
     */
    private SwipeBackLayout swipeLayout;

    /**
     * Searches the normal content first and falls back to the swipe layout, so views inside
     * R.layout.base also resolve.
     */
    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null) v = swipeLayout == null ? null : swipeLayout.findViewById(id);
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // ColorDrawable(0) is fully transparent (ARGB all zero), and the next line removes the
        // decor view background as well.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundDrawable(null);
        // Inflated with a null parent, so it stays detached until onPostCreate.
        swipeLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
                R.layout.base, null);
        swipeLayout.addSwipeListener(new SwipeBackListener(this));

        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Hook order is initArguments, initViews, initListeners, initData, onPreCreate, receiver
        // registration, afterCreate, afterRegister.
        initArguments(savedInstanceState);
        initViews();
        initListeners();
        initData();
        onPreCreate();
        registerActionReceiver();

        afterCreate();
        afterRegister();
        TApplication.pendingTasks.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both destroy hooks run after super.onDestroy, before the receiver is unregistered.
        onPreDestroy();
        onPostDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
        TApplication.pendingTasks.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the subclass content view, so attaching happens once that
        // content is in place.
        swipeLayout.attachToActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
