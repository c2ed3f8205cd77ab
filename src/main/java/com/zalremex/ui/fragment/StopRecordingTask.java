/*
 * Ends a video recording and resets the recording UI. It disables the camera state, restores the
 * video icon, hides the elapsed-time text, stops the recorder when one exists and clears the
 * recording flag.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;

final class StopRecordingTask implements Runnable {
    final CarBodyguardFragment fragment;

    StopRecordingTask(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.cameraState.setCameraEnabled(false);
        fragment.currentView.videoImgView.setImageResource(R.drawable.icon_video);
        fragment.currentView.txt_video_time.setVisibility(View.GONE);
        // cameraOperation may be null, so only the stop call is guarded; the UI reset above runs
        // either way.
        if (fragment.cameraOperation != null) {
            fragment.cameraOperation.stopVideoRecord();
        }
        fragment.recording = false;

        // The task is cancelled, and resetLastSecond runs, only when both recordTimer and
        // refreshTask exist.
        if (fragment.recordTimer != null) {
            if (fragment.refreshTask != null) {
                fragment.refreshTask.cancel();
                fragment.resetLastSecond();
            }
        }
    }
}
