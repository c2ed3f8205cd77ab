/*
 * Photo button handler that calls setChangeEnd(1000) on the button in every case. It prepares and
 * takes a photo only when the device is connected or isUmengEnabled is set. Unlike the capture
 * listener, it still updates the button when there is no connection.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.ui.view.PhotoImgView.onPhoteImgClickListener;
import com.zalremex.util.ConnEquipmentUtil;

class PhotoPreviewClickListener implements onPhoteImgClickListener {
    final CarBodyguardFragment fragment;

    PhotoPreviewClickListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickListener() {
        if (ConnEquipmentUtil.connected || TApplication.isUmengEnabled) {
            fragment.currentView.photoImgView.setChangeEnd(1000);
            fragment.cameraSettings.prepareCapture();
            fragment.cameraOperation.takePhoto();

        } else {
            fragment.currentView.photoImgView.setChangeEnd(1000);
        }
    }
}
