/*
 * Counterpart of NightModeOffListener: it sets cameraState's GPS flag, sends 2004 and animates
 * linear_night, without touching selectDialog or the loading views.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.util.ViewAnimUtil;

class NightModeOnListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    NightModeOnListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.cameraState.setGpsEnabled(true);
        this.fragment.navSocket.sendMsg(2004);
        ViewAnimUtil.animateView(this.fragment.currentView.linear_night);
    }
}
