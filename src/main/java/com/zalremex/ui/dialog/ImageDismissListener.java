/*
 * Click handler for the close icon that only dismisses the dialog, reporting nothing.
 */
package com.zalremex.ui.dialog;

import android.view.View;

class ImageDismissListener  implements View.OnClickListener{
    final DismissDialogFragment dialog;
    ImageDismissListener(final DismissDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.getDialog().dismiss();
    }
}
