/*
 * When the video ends, shows the play icon and marks the player as paused, so the next toggle or
 * long press calls start instead of pause.
 */
package com.zalremex.ui.activity;

import android.media.MediaPlayer;

import com.zalremex.R;

class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoViewPlayerActivity activity;

    VideoViewCompletionListener(VideoViewPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer) {
        activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_play);//修改播放按钮
        activity.paused = true;
    }
}
