/*
 * Receives the index of the row whose remove button was clicked.
 */
package com.zalremex.ui.adapter;

public interface ItemCallback {
	public void onPositionSelected(int position);
}
