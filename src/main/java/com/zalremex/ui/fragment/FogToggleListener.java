/*
 * Click handler that resets two ConnEquipmentUtil fields, sends message 2005 and flips
 * cameraState's debug mode. It then closes selectDialog and shows the loading progress dialog and
 * background.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;

class FogToggleListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    FogToggleListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // These shared ConnEquipmentUtil fields are reset on every click, before the message is
        // sent.
        ConnEquipmentUtil.pingDone = true;
        ConnEquipmentUtil.connectAttempts = 0;
        this.fragment.navSocket.sendMsg(2005);
        Logger.logInfo("hdsicon", "NavigationSocket.SEND_FOG");
        // The local debug flag is inverted right away. No reply is awaited before the loading
        // views appear.
        if (this.fragment.cameraState.getDebugMode()) {
            this.fragment.cameraState.setDebugMode(false);
        } else {
            this.fragment.cameraState.setDebugMode(true);
        }
        this.fragment.selectDialog.dismiss();
        CommonUtil.showProgressDialog(this.fragment.getActivity(), TApplication.context.getString(R.string.loading_data));
        this.fragment.currentView.loading_statu_bg.setVisibility(View.VISIBLE);
    }
}
