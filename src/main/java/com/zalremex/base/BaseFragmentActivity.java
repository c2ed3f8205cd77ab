/*
 * Base for support FragmentActivity subclasses. onCreate sets the layout, binds views, reports to
 * MobclickAgent and runs initArguments, initViews and initData. It then registers the receiver and
 * calls onInitComplete and onAfterCreate. onDestroy runs onPreDestroy and onPostDestroy, then
 * unregisters, unbinds, reports the pause and leaves pendingTasks, and FragmentActivityReceiver
 * delivers broadcasts here.
 */
package com.zalremex.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.zalremex.TApplication;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity {
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    protected void onActionReceived(Context context, Intent intent) {
        // The connectivity branch has an empty body; subclasses override the whole method to act
        // on broadcasts.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        }
    }

    public void onInitComplete() {
    }

    public void onAfterCreate() {
    }

    protected void registerActionReceiver() {
        filter = new IntentFilter();
        filter.addAction("com.zalremex.ui.activity.Exit.LoginActivity");
        filter.addAction("com.zalremex.ui.activity.update_userinfo");
        receiver = new FragmentActivityReceiver(this);
        registerReceiver(receiver, filter);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected void initArguments() {
    }

    public void onPreDestroy() {
    }

    public void onPostDestroy() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        MobclickAgent.onResume(this);
        initArguments();
        initViews();
        initData();
        registerActionReceiver();
        // Both hooks run after the receiver is registered, so subclasses can rely on it existing.
        onInitComplete();
        onAfterCreate();
        TApplication.pendingTasks.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both destroy hooks run after super.onDestroy but before the receiver and view bindings
        // are released.
        onPreDestroy();
        onPostDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
        ButterKnife.unbind(this);
        MobclickAgent.onPause(this);
        TApplication.pendingTasks.remove(this);
    }

}
