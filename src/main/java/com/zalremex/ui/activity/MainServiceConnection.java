/*
 * Links MainActivity to the bound location service. On connect it stores the service, registers
 * the activity as its listener, marks the activity bound and checks GPS settings. On disconnect it
 * clears both fields.
 */
package com.zalremex.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalremex.service.LocalBinder;

class MainServiceConnection implements ServiceConnection
{

	final MainActivity	activity;

	MainServiceConnection(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service)
	{
		// The cast holds only if the service returns a LocalBinder from its bind call.
		LocalBinder binder = (LocalBinder) service;
		this.activity.locationService = binder.getService();
		if (this.activity.locationService != null)
		{
			this.activity.locationService.setListener(this.activity);
		}
		// The bound flag is set even if getService returned null, and checkGpsSettings runs after
		// it is set.
		this.activity.isServiceBound = true;
		this.activity.checkGpsSettings();
	}

	@Override
	public void onServiceDisconnected(ComponentName className)
	{
		// Clearing the reference stops later code from calling a service that has gone away.
		this.activity.locationService = null;
		this.activity.isServiceBound = false;
	}

}
