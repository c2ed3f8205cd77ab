/*
 * Click handler that only dismisses the owning fragment's selectDialog. It sends no message and
 * changes no state.
 */
package com.zalremex.ui.fragment;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    DialogDismissListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.selectDialog.dismiss();
    }
}
