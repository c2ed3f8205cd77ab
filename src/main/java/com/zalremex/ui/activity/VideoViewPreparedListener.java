/*
 * Once the media is prepared, sets scale mode 1 with fullScreen false and sizes the seek bar to
 * the duration. It shows the total time, starts the hide timer and the message-0 progress loop,
 * then pauses the view.
 */
package com.zalremex.ui.activity;

import android.media.MediaPlayer;

import com.zalremex.R;

class VideoViewPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoViewPlayerActivity activity;

	VideoViewPreparedListener(
			VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mediaplayer) {
		activity.setVideoScaleMode(1);
		activity.fullScreen = false;
		if (activity.controlsVisible)
			activity.showControls();
		int i = activity.videoPlayerVideoview.getDuration();
		// The max is in milliseconds, matching the getCurrentPosition values the handler writes.
		// For example, 90500 ms shows as /00:01:30.
		activity.videoplayerSeekbar.setMax(i);
		int j = i / 1000;
		int k = j / 60;
		int l = k / 60;
		int i1 = j % 60;
		int j1 = k % 60;
		activity.tvVideoplayerTotaltime.setText(String.format("/%02d:%02d:%02d", new Object[] {
						Integer.valueOf(l), Integer.valueOf(j1),
						Integer.valueOf(i1) }));
		activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_pause);
		activity.scheduleHide();
		activity.handler.sendEmptyMessage(0);
		activity.videoPlayerVideoview.pause();
	}
}
