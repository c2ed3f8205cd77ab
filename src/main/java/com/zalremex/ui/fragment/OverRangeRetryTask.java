/*
 * Runnable posted on the UI handler when no matching device is found; it calls overRange_view(1)
 * on the binding dialog.
 */
package com.zalremex.ui.fragment;

final class OverRangeRetryTask implements Runnable {
    final WifiLicenseCheckTask task;

    OverRangeRetryTask(WifiLicenseCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.bindingDialog.overRange_view(1);
    }
}
