/*
 * Receives the number of picked videos after each toggle in selection mode.
 */
package com.zalremex.ui.adapter;

public interface VideoSelectionCallback {
	public abstract void onSelectionChanged(int count);
}
