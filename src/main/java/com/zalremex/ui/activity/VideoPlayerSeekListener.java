package com.zalremex.ui.activity;

import android.widget.SeekBar;

class VideoPlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerActivity activity;

    VideoPlayerSeekListener(VideoPlayerActivity videoplayeractivity) {
        this.activity = videoplayeractivity;
    }

    /**
     * The fromUser flag is not checked, so setProgress calls from the progress tasks also arrive
     * here.
     */
    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // The last loop time becomes the new start, so elapsed time restarts near zero from
        // seekSecond.
        activity.startTime = activity.currentTime;
        activity.seekSecond = i;
        activity.videoplayerSeekbar.setProgress(i);
        // After the end the thread has exited, so seeking restarts playback from this second.
        if (activity.isFinished) {
            activity.isFinished = false;
            activity.isStopped = false;
            activity.seekSecond = i;
            activity.startPlayback();
        }
        if (i == activity.totalSecond)
            activity.imgVideoPlayState.setImageResource(2130903270);//修改播放按钮
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
