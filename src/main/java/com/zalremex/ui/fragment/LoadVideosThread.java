/*
 * Background thread that refills videoList from the current user's video folder under
 * nightDeviceDirAlt and reverses its order. It then sends message 4 to uiHandler for the UI to
 * pick up.
 */
package com.zalremex.ui.fragment;

import com.zalremex.TApplication;
import com.zalremex.AppConfig;
import com.zalremex.util.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

final class LoadVideosThread extends Thread {
    final CarBodyguardFragment fragment;

    LoadVideosThread(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The list is created or emptied here, then handed to collectVideoFiles to be filled.
        if (fragment.videoList == null) {
            fragment.videoList = new ArrayList<>();
        } else {
            fragment.videoList.clear();
        }

        CommonUtil.collectVideoFiles(fragment.videoList, new File(AppConfig.nightDeviceDirAlt
                + TApplication.getCurrentUser().getUid() + "/video"));
        // The reverse runs after collecting and flips whatever order collectVideoFiles produced.
        Collections.reverse(fragment.videoList);

        fragment.uiHandler.sendEmptyMessage(4);
    }
}
