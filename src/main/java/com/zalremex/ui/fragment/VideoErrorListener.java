/*
 * Playback-error handler that stops the video and clears isPrepared so the next tap reloads the
 * URI. It also logs what and extra and shows the video_err toast.
 */
package com.zalremex.ui.fragment;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.ToastUtils;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayFragment fragment;

    VideoErrorListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Restores the idle look: play button and cover visible, spinner gone.
        this.fragment.playButton.setVisibility(View.VISIBLE);
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.coverImage.setVisibility(View.VISIBLE);
        this.fragment.videoView.stopPlayback();
        this.fragment.isPrepared = false;
        Log.d(VideoPlayFragment.TAG, "what == " + what);
        Log.d(VideoPlayFragment.TAG, "extra == " + extra);
        ToastUtils.showShortToast(this.fragment.context.getString(R.string.video_err));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
