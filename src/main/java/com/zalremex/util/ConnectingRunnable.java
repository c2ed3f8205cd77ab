/*
 * Posted by findBoundDevice after 500 ms; shows the dialog's connecting state with the hint string
 * and mode 1.
 */
package com.zalremex.util;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.view.BindingDialog;

final class ConnectingRunnable implements Runnable {
	final BindingDialog dialog;

	ConnectingRunnable(BindingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		Logger.logInfo("ConnEquipmentUtil", "正在连接...");
		dialog.Connect_View(TApplication.context.getString(R.string.hint),
				1);
	}
}
