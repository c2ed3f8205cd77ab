/*
 * Photo button handler that takes a picture only when the device is connected or isUmengEnabled is
 * set. When it proceeds, it calls setChangeEnd(1000) on the button, prepares the camera settings
 * and then asks cameraOperation to take the photo.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.ui.view.PhotoImgView.onPhoteImgClickListener;
import com.zalremex.util.ConnEquipmentUtil;
import com.zalremex.util.Logger;

class PhotoCaptureClickListener implements onPhoteImgClickListener {
    final CarBodyguardFragment fragment;

    PhotoCaptureClickListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickListener() {
        // With neither condition true, the method returns before any button or camera call.
        if (!TApplication.isUmengEnabled && !ConnEquipmentUtil.connected) {
            return;
        }

        Logger.logWithLevel(CarBodyguardFragment.logTag, "拍照isconnect", 113);

        fragment.currentView.photoImgView.setChangeEnd(1000);
        fragment.cameraSettings.prepareCapture();
        fragment.cameraOperation.takePhoto();
    }
}
