/*
 * Negative handler of the location prompt. It saves the current time plus one calendar day, in
 * epoch milliseconds, under checkGpsTime, then closes the dialog.
 */
package com.zalremex.ui.dialog;

import android.util.Log;
import android.view.View;

import java.util.Calendar;

class GpsTimeClickListener implements View.OnClickListener{
    final GpsSettingDialogFragment dialog;
    GpsTimeClickListener(final GpsSettingDialogFragment dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adding to DAY_OF_MONTH rolls into the next month or year, so the last day of a month
        // becomes the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long time = calendar.getTimeInMillis();
        Log.d("MainActivity", "checkGpsTime == " + time);
        dialog.locationHelper.putLong("checkGpsTime", time);
        dialog.getDialog().dismiss();
    }
}
