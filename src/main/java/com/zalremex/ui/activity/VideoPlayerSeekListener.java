/*
 * Repositions the frame player to the seek bar value, in seconds. Every change resets the timing
 * base so the playback loop counts from the new position. After playback has ended, it also clears
 * the flags and reloads frames. Reaching totalSeconds shows the play icon.
 */
package com.zalremex.ui.activity;

import android.widget.SeekBar;

import com.zalremex.R;

class VideoPlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerActivity activity;

    VideoPlayerSeekListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // The last loop time becomes the new start, so elapsed time restarts near zero from
        // currentPosition.
        activity.seekStart = activity.currentFrameTime;
        activity.currentPosition = i;
        activity.videoplayerSeekbar.setProgress(i);
        // Restarts only after the loop reached the end and set pendingReset. Clearing it first
        // means later changes just move the position.
        if (activity.pendingReset) {
            activity.pendingReset = false;
            activity.isStopped = false;
            activity.currentPosition = i;
            activity.loadFrames();
        }
        // At the final second, the icon switches to play.
        if (i == activity.totalSeconds)
            activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_play);//修改播放按钮
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
