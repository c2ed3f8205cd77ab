/*
 * Positive handler of the location prompt. It closes the dialog, then opens the system location
 * source settings screen through the fragment.
 */
package com.zalremex.ui.dialog;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class GpsSettingsClickListener implements View.OnClickListener{
    final GpsSettingDialogFragment dialog;
    GpsSettingsClickListener(final GpsSettingDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.getDialog().dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        dialog.startActivity(intent);
    }
}
