/*
 * Click handler that sets bindingActive, resets scanRound and flips cameraState's GPS flag with
 * the matching message. It then closes selectDialog and shows loading.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;

class NightToggleListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    NightToggleListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConnEquipmentUtil.bindingActive = true;
        ConnEquipmentUtil.scanRound = 0;
        // Turning the flag off sends 2003 and then 42, while turning it on sends only 2004. These
        // are the codes the night-mode on and off listeners use, except for the 42.
        if (this.fragment.cameraState.getGpsEnabled()) {
            this.fragment.cameraState.setGpsEnabled(false);
            this.fragment.navSocket.sendMsg(2003);
            this.fragment.navSocket.sendMsg(42);
        } else {
            this.fragment.cameraState.setGpsEnabled(true);
            this.fragment.navSocket.sendMsg(2004);
        }
        this.fragment.selectDialog.dismiss();
        CommonUtil.showProgressDialog(this.fragment.getActivity(), TApplication.context.getString(R.string.loading_data));
        this.fragment.currentView.loading_statu_bg.setVisibility(View.VISIBLE);
    }
}
