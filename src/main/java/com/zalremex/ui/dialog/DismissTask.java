/*
 * Delayed task that only dismisses the auto-dismiss dialog when it runs, with no navigation.
 */
package com.zalremex.ui.dialog;

class DismissTask implements Runnable{
    final AutoDismissDialogFragment dialog;
    DismissTask(final AutoDismissDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void run() {
        dialog.getDialog().dismiss();
    }
}
