/*
 * Sets previousIndex to 0, so the next chosen tip fills the destination, and moves focus to the
 * destination field.
 */
package com.zalremex.ui.activity;

import android.view.View;

class NaviFocusListener implements View.OnClickListener {
    final GaodeMapNaviActivity activity;

    NaviFocusListener(GaodeMapNaviActivity gaodeMapNaviActivity) {
        this.activity = gaodeMapNaviActivity;
    }

    public void onClick(View v) {
        this.activity.previousIndex = 0;
        this.activity.et_calc_route_dest.requestFocus();
    }
}
