/*
 * Reports a positive answer, then dismisses the dialog. The stored index is sent when it is 0 or
 * more, and left out when it is -1.
 */
package com.zalremex.ui.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener{
    final ConfirmDialogFragment dialog;
    PositiveClickListener(final ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if(dialog.position > -1){
            dialog.callback.onPositiveWithIndex(dialog.position);
        }else{
            dialog.callback.onPositive();
        }
        dialog.getDialog().dismiss();
    }
}
