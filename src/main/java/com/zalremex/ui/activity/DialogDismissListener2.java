/*
 * Closes the CustomerDialog held in its field, which must be set before any click arrives.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.CustomerDialog;

class DialogDismissListener2 implements View.OnClickListener {
    CustomerDialog dialog;

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
