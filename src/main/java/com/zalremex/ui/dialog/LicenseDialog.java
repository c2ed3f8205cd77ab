/*
 * DialogFragment whose dialog is an indeterminate ProgressDialog with the pls_wait message. It
 * shows no progress value and sets no buttons.
 */
package com.zalremex.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.zalremex.R;

/**
 * Wait prompt shown while the ADAS licence of the device is checked.
 */
public class LicenseDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.pls_wait));
        return dialog;
    }
}
