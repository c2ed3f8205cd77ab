/*
 * Forwards the tapped row's index to the car choice dialog's listener. The alert dialog closes
 * itself after a tap on an adapter item.
 */
package com.zalremex.ui.dialog;

import android.content.DialogInterface;

class ItemChoiceClickListener implements DialogInterface.OnClickListener{
    final AdapterChoiceDialogFragment dialog;
    ItemChoiceClickListener(final AdapterChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.listener.onChoice(i);
    }
}
