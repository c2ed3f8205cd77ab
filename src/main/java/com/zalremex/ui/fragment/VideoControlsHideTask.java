/*
 * Runnable posted by VideoPreparedListener 4 s before it starts playback, so the overlay goes away
 * once the video has run a while.
 */
package com.zalremex.ui.fragment;

import android.view.View;

class VideoControlsHideTask implements Runnable {
    final VideoPreparedListener listener;

    VideoControlsHideTask(VideoPreparedListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the play button, spinner and cover together.
     */
    @Override
    public void run() {
        this.listener.fragment.playButton.setVisibility(View.GONE);
        this.listener.fragment.progressBar.setVisibility(View.GONE);
        this.listener.fragment.coverImage.setVisibility(View.GONE);
    }
}
