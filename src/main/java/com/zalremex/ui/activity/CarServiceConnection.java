/*
 * Binds the activity to a local service. On connect it takes the service from the binder, marks
 * the activity bound and starts a refresh. On disconnect it clears both values.
 */
package com.zalremex.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalremex.service.LocalBinder;

class CarServiceConnection implements ServiceConnection{
    final Car4sServiceActivity activity;
    CarServiceConnection(final Car4sServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Cast the IBinder and get the service instance
        LocalBinder binder = (LocalBinder) service;
        activity.locationService = binder.getService();
        activity.isBound = true;
        // Runs after locationService and isBound are set, so any code the refresh reaches already
        // sees the bound service.
        activity.refresh_view.autoRefresh();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.locationService = null;
        activity.isBound = false;
    }
}
