/*
 * Background thread that reloads photoList from the current user's photo folder and reverses its
 * order. It then sends message 3 to the fragment's uiHandler, so the UI can redraw from photoList
 * on its own thread.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.AppConfig;
import com.zennora.config.PhotoLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

final class LoadPhotosThread extends Thread {
    final CarBodyguardFragment fragment;

    LoadPhotosThread(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.photoList != null) {
            fragment.photoList.clear();
        } else {
            fragment.photoList = new ArrayList<>();
        }

        fragment.photoList = new PhotoLoader(fragment.getActivity()).loadPhotos(
                new File(AppConfig.nightDeviceDir + TApplication.getCurrentUser().getUid() + "/photo"));
        Collections.reverse(fragment.photoList);

        fragment.uiHandler.sendEmptyMessage(3);
    }
}
