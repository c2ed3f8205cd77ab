/*
 * Posted when no scanned entry matches the user's device; shows the out-of-range view with mode 1.
 */
package com.zalremex.util;

import com.zalremex.ui.view.BindingDialog;

final class OverRangeRunnable implements Runnable {
	final BindingDialog dialog;

	OverRangeRunnable(BindingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.overRange_view(1);
	}
}
