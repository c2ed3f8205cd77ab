/*
 * Closes the CustomerDialog it was built with when the attached view is clicked, and does nothing
 * if that dialog was null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;

class AboutDismissListener implements View.OnClickListener {
    final AboutActivity activity;
    final CustomerDialog dialog;

    AboutDismissListener(AboutActivity aboutActivity, CustomerDialog customerDialog) {
        this.activity = aboutActivity;
        this.dialog = customerDialog;
    }

    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
