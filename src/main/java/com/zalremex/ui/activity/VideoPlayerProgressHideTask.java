/*
 * Copies the whole-second play position to the seek bar and to the time text, formatted as
 * HH:MM:SS.
 */
package com.zalremex.ui.activity;

import android.view.View;

/**
 * 底部按钮和进度
 */
class VideoPlayerProgressHideTask implements Runnable {
	final VideoPlayerHandler handler;

	VideoPlayerProgressHideTask(VideoPlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		int i = (int) handler.activity.playPosition;
		handler.activity.videoplayerSeekbar.setProgress(i);
		// Example: position 3725.8 truncates to 3725 and shows as 01:02:05.
		String s = String.format("%02d:%02d:%02d", new Object[] { Integer
				.valueOf(i / 3600), Integer.valueOf(i / 60 % 60), Integer
				.valueOf(i % 60) });
		handler.activity.tvVideoplayerCurtime.setText(s);
		// At exactly totalSeconds the controls are made visible again.
		if (i == handler.activity.totalSeconds) {
			handler.activity.controlsVisible = true;
			handler.activity.videoplayerTitleView.setVisibility(View.VISIBLE);
			handler.activity.videoplayerBottomView.setVisibility(View.VISIBLE);
		}
	}
}
