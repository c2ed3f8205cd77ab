/*
 * Click listener that dismisses the province popup of SelectInstallCityActivity. A click does
 * nothing while the popup field is null.
 */
package com.zalremex.ui.activity;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {

    final SelectInstallCityActivity activity;

    ClosePopupClickListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.provincePopup != null) {
            activity.provincePopup.dismiss();
        }
    }
}
