/*
 * Base for plain activities. onCreate inflates the subclass layout, binds views and reports the
 * session to MobclickAgent. It then runs the subclass init hooks, registers a receiver for two app
 * actions and adds the activity to TApplication.pendingTasks. onDestroy reverses the receiver,
 * analytics and list steps, and BaseActivityReceiver routes broadcasts to onActionReceived.
 */
package com.zalremex.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zalremex.TApplication;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity {
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    /**
     * Replaces both fields on each call; onDestroy unregisters whichever receiver the field holds
     * last.
     */
    protected void registerActionReceiver() {
        filter = new IntentFilter();
        filter.addAction("com.zalremex.ui.activity.Exit.LoginActivity");
        filter.addAction("com.zalremex.ui.activity.update_userinfo");
        receiver = new BaseActivityReceiver(this);
        registerReceiver(receiver, filter);
    }

    /**
     * Empty by default; subclasses override it to react to either registered action.
     */
    protected void onActionReceived(Context context, Intent intent) {
    }

    protected void initArguments(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the layout just inflated.
        ButterKnife.bind(this);
        MobclickAgent.onResume(this);
        // Runs arguments, listeners, views, then data, so initViews and initData can use what
        // initArguments stored.
        initArguments(savedInstanceState);
        initListeners();
        initViews();
        initData();
        registerActionReceiver();
        TApplication.pendingTasks.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards the case where no receiver was ever registered.
        if (receiver != null)
            unregisterReceiver(receiver);

        MobclickAgent.onPause(this);
        TApplication.pendingTasks.remove(this);
    }

}
