/*
 * Waits until the device is held upright or upside down, then hands orientation control back to
 * the sensor and disables itself, so it acts at most once each time it is enabled.
 */
package com.zalremex.ui.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class PortraitOrientationListener extends OrientationEventListener {
    final CarBodyguardFragment fragment;

    PortraitOrientationListener(CarBodyguardFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Upright is 351 to 359 or 0 to 9 degrees, wrapping past 0, and upside down is 171 to 189;
        // so 355 and 5 match, 10 does not, and the unknown value -1 also matches.
        if ((orientation < 10 || orientation > 350) || (orientation < 190 && orientation > 170)) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                fragment.portraitListener.disable();
            }
        }
    }
}
