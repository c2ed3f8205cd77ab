package com.zalremex.ui.fragment;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayFragment fragment;

    VideoCompletionListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Unlike the error path, the cover stays hidden after playback finishes.
        this.fragment.playButton.setVisibility(0);
        this.fragment.progressBar.setVisibility(8);
        this.fragment.coverImage.setVisibility(8);
    }
}
