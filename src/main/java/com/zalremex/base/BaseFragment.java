/*
 * Base for support fragments. onCreateView wraps the subclass layout in a FrameLayout the fragment
 * owns and runs initViews, initListeners and initData. It then registers a receiver for two app
 * actions and connectivity changes. setContentLayout swaps the layout inside that wrapper later,
 * findView searches only within it, and BaseFragmentReceiver forwards broadcasts to
 * onActionReceived.
 */
package com.zalremex.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs; until then setContentLayout does nothing and findView returns
     * null.
     */
    private FrameLayout container;
    private LayoutInflater inflater;
    public BroadcastReceiver receiver;
    public IntentFilter filter;

    protected void registerActionReceiver() {
        filter = new IntentFilter();
        filter.addAction("com.zalremex.ui.activity.Exit.LoginActivity");
        filter.addAction("com.zalremex.ui.activity.update_userinfo");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new BaseFragmentReceiver(this);
        // The receiver is registered on the host activity, not the fragment, and is unregistered
        // when the view is rebuilt and in onDestroy.
        getActivity().registerReceiver(receiver, filter);
    }

    protected void onActionReceived(Context context, Intent intent) {
    }

    protected abstract int getLayoutId();

    /**
     * Clears the wrapper first, so only the newest layout is shown. Inflating with attachToRoot
     * false takes layout params from the wrapper, and addView then attaches the result.
     */
    public void setContentLayout(int layoutId) {
        if (container != null) {
            container.removeAllViews();
            View view = inflater.inflate(layoutId, container, false);
            container.addView(view);
        }
    }

    public View findView(int id) {
        if (container != null)
            return container.findViewById(id);
        else
            return null;
    }

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Built with the application context rather than the host activity.
        this.container = new FrameLayout(getActivity().getApplicationContext());
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentLayout(getLayoutId());
        initViews();
        initListeners();
        initData();
        // When the view is rebuilt on a surviving fragment instance, the previous receiver is
        // dropped first, so one fragment never has two registered.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        registerActionReceiver();
        return this.container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /** support-v4 r7's Fragment has no getContext(); its host context is the activity. */
    public Context getContext() {
        return getActivity();
    }
}
