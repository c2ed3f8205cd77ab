/*
 * Receives the new number of picked image paths after each accepted toggle.
 */
package com.zalremex.ui.adapter;

public interface SelectionCallback {
	public abstract void onSelectionChanged(int count);
}
