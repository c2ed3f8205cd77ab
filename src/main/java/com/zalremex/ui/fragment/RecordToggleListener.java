/*
 * Click handler that sends 2007, flips cameraState's vibrate flag, closes selectDialog, shows
 * loading and schedules the fragment's timeoutTask.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;

class RecordToggleListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    RecordToggleListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.navSocket.sendMsg(2007);
        if (this.fragment.cameraState.getVibrateEnabled()) {
            this.fragment.cameraState.setVibrateEnabled(false);
        } else {
            this.fragment.cameraState.setVibrateEnabled(true);
        }
        this.fragment.selectDialog.dismiss();
        CommonUtil.showProgressDialog(this.fragment.getActivity(), TApplication.context.getString(R.string.loading_data));
        this.fragment.currentView.loading_statu_bg.setVisibility(View.VISIBLE);
        // timeoutTask runs 5000 ms later on uiHandler. No earlier posting is removed here, so
        // rapid clicks queue one run per click.
        this.fragment.uiHandler.postDelayed(this.fragment.timeoutTask, 5000);
    }
}
