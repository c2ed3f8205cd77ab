/*
 * Click handler that clears cameraState's GPS flag, sends 2003 and animates the linear_night
 * panel. Unlike NightToggleListener it sends no 42, leaves selectDialog alone and shows no
 * loading.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.util.ViewAnimUtil;

class NightModeOffListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    NightModeOffListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.cameraState.setGpsEnabled(false);
        this.fragment.navSocket.sendMsg(2003);
        ViewAnimUtil.animateView(this.fragment.currentView.linear_night);
    }
}
