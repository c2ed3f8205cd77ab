/*
 * Playback-finished handler for VideoPlayFragment that shows the play button and hides the spinner
 * and cover. It leaves isPrepared and isPaused unchanged, so a later tap resumes the prepared
 * video instead of reloading it.
 */
package com.zalremex.ui.fragment;

import android.media.MediaPlayer;
import android.view.View;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayFragment fragment;

    VideoCompletionListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.coverImage.setVisibility(View.GONE);
    }
}
