/*
 * Click listener that dismisses the city popup of SelectInstallCityActivity, and does nothing
 * while that popup field is null.
 */
package com.zalremex.ui.activity;

import android.view.View;

class CloseSecondPopupClickListener implements View.OnClickListener {

    final SelectInstallCityActivity activity;

    CloseSecondPopupClickListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.cityPopup != null) {
            activity.cityPopup.dismiss();
        }
    }
}
