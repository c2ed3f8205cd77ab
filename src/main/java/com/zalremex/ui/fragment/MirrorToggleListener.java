/*
 * Click handler that sets searchActive and clears connectWaitMillis in ConnEquipmentUtil, then
 * sends 2006 and flips cameraState's sound flag. It then closes selectDialog and shows the loading
 * dialog and background.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;

class MirrorToggleListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    MirrorToggleListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConnEquipmentUtil.searchActive = true;
        ConnEquipmentUtil.connectWaitMillis = 0;
        this.fragment.navSocket.sendMsg(2006);
        // The flag is inverted from its current value, so two clicks restore it. The device's
        // reply is not checked here.
        if (this.fragment.cameraState.getSoundEnabled()) {
            this.fragment.cameraState.setSoundEnabled(false);
        } else {
            this.fragment.cameraState.setSoundEnabled(true);
        }
        this.fragment.selectDialog.dismiss();
        CommonUtil.showProgressDialog(this.fragment.getActivity(), TApplication.context.getString(R.string.loading_data));
        this.fragment.currentView.loading_statu_bg.setVisibility(View.VISIBLE);
    }
}
