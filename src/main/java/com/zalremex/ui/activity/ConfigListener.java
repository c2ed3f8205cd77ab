/*
 * Contract for components that refresh their data and react to configuration and visibility
 * changes.
 */
package com.zalremex.ui.activity;

import android.content.res.Configuration;

public interface ConfigListener {
	public void refreshData();

	public void onConfigurationChanged2(Configuration newConfig);

	public void onVisibilityChanged(boolean visible);
}
