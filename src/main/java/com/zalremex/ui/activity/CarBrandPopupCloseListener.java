/*
 * Click handler that dismisses the PopupWindow handed to it at construction, not a field on the
 * activity.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

class CarBrandPopupCloseListener implements View.OnClickListener {

    final SelectCarBrandActivity2 activity;
    final PopupWindow window;

    CarBrandPopupCloseListener(SelectCarBrandActivity2 activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // A null window makes the click a no-op.
        if (window != null) {
            window.dismiss();
        }
    }
}
