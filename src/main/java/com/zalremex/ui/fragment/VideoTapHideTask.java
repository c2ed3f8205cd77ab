/*
 * Runnable that VideoTapListener posts 4 s after resuming a paused video, to hide the play button,
 * spinner and cover.
 */
package com.zalremex.ui.fragment;

import android.view.View;

class VideoTapHideTask implements Runnable {
    final VideoTapListener gestureListener;

    VideoTapHideTask(VideoTapListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void run() {
        this.gestureListener.fragment.playButton.setVisibility(View.GONE);
        this.gestureListener.fragment.progressBar.setVisibility(View.GONE);
        this.gestureListener.fragment.coverImage.setVisibility(View.GONE);
    }
}
