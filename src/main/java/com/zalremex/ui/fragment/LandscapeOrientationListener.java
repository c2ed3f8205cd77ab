/*
 * Waits until the device is physically held sideways, then hands orientation control back to the
 * sensor and disables itself, so it acts at most once each time it is enabled.
 */
package com.zalremex.ui.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class LandscapeOrientationListener extends OrientationEventListener {
    final CarBodyguardFragment fragment;

    LandscapeOrientationListener(CarBodyguardFragment fragment, Context context, int rate) {
        super(context, rate);
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Angles are in degrees; 81 to 99 and 261 to 279 are the two sideways bands, so 90 matches
        // and 100 does not, and the unknown value -1 never matches.
        if ((orientation < 100 && orientation > 80) || (orientation < 280 && orientation > 260)) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                fragment.landscapeListener.disable();
            }
        }
    }
}
