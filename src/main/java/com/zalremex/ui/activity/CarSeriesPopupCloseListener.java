package com.zalremex.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click handler that dismisses the PopupWindow passed in at construction, not the activity's own
 * popup field.
 */
class CarSeriesPopupCloseListener implements View.OnClickListener {

    final SelectCarBrandActivity2 activity;
    final PopupWindow window;

    CarSeriesPopupCloseListener(SelectCarBrandActivity2 activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // A null window makes the click do nothing.
        if (window != null) {
            window.dismiss();
        }
    }
}
