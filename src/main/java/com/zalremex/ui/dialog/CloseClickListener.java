/*
 * Click handler that closes the rating dialog without calling its feedback callback.
 */
package com.zalremex.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
    final RatingDialogFragment dialog;
    CloseClickListener(final RatingDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.getDialog().dismiss();
    }
}
