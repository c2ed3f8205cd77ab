/*
 * Single-tap handler for VideoPlayFragment that chooses an action from isPrepared,
 * videoView.isPlaying and isPaused. A tap pauses a playing video and resumes a paused, prepared
 * one. Otherwise it loads videoUrl and shows the spinner, and VideoPreparedListener starts
 * playback.
 */
package com.zalremex.ui.fragment;

import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class VideoTapListener extends GestureDetector.SimpleOnGestureListener {
    final VideoPlayFragment fragment;

    VideoTapListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (this.fragment.isPrepared) {
            if (this.fragment.videoView.isPlaying()) {
                this.fragment.videoView.pause();
                this.fragment.playButton.setVisibility(View.VISIBLE);
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.coverImage.setVisibility(View.GONE);
            } else if (this.fragment.isPaused) {
                this.fragment.playButton.setVisibility(View.GONE);
                this.fragment.progressBar.setVisibility(View.GONE);
                this.fragment.coverImage.postDelayed(new VideoTapHideTask(this), 4000);
                this.fragment.videoView.start();
            } else {
                this.fragment.videoView.setVideoURI(Uri.parse(this.fragment.videoUrl));
                this.fragment.videoView.requestFocus();
                this.fragment.playButton.setVisibility(View.GONE);
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                // Setting isPaused before preparation completes lets VideoPreparedListener start
                // playback as soon as the video is ready.
                this.fragment.isPaused = true;
            }
        } else {
            this.fragment.videoView.setVideoURI(Uri.parse(this.fragment.videoUrl));
            this.fragment.videoView.requestFocus();
            this.fragment.playButton.setVisibility(View.GONE);
            this.fragment.progressBar.setVisibility(View.VISIBLE);
            this.fragment.isPaused = true;
        }
        return true;
    }
}
