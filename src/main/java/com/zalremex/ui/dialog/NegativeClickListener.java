/*
 * Reports the negative answer to the confirm dialog's callback, then dismisses the dialog, so the
 * callback runs while the dialog is still showing.
 */
package com.zalremex.ui.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener{
    final ConfirmDialogFragment dialog;
    NegativeClickListener(final ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.callback.onNegative();
        dialog.getDialog().dismiss();
    }
}
