/*
 * List-dialog click handler that reports the picked index to the fragment's callback, then
 * dismisses the dialog. The callback must be set beforehand.
 */
package com.zalremex.ui.dialog;

import android.content.DialogInterface;

class IndexClickListener implements DialogInterface.OnClickListener{
    final ChoiceDialogFragment dialog;

    IndexClickListener(final ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.callback.onIndexSelected(i);
        dialogInterface.dismiss();
    }
}
