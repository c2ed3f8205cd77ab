/*
 * Click handler for the dialog's text button that only dismisses the dialog, reporting nothing.
 */
package com.zalremex.ui.dialog;

import android.view.View;

class TextDismissListener implements View.OnClickListener{
    final DismissDialogFragment dialog;
    TextDismissListener(final DismissDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.getDialog().dismiss();
    }
}
