/*
 * Marks the fragment prepared once MediaPlayer finishes loading. It starts playback, with a
 * delayed overlay hide, only if isPaused is set, which a tap sets before loading.
 */
package com.zalremex.ui.fragment;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayFragment fragment;

    VideoPreparedListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.fragment.isPrepared = true;
        if (this.fragment.isPaused) {
            this.fragment.coverImage.postDelayed(new VideoControlsHideTask(this), 4000);
            this.fragment.videoView.start();
        }
    }
}
