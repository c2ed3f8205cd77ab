/*
 * Forwards a remove-button click to the adapter's callback, passing the row index captured when
 * the row was bound.
 */
package com.zalremex.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final ItemInfoAdapter owner;
	final int position;

	ItemClickListener(ItemInfoAdapter adapter, int position) {
		super();
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.callback.onPositionSelected(position);
	}
}
