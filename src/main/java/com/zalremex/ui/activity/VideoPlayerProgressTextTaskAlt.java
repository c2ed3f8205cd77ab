/*
 * Runs when the controls reappear to sync the seek bar and time text with the play position. For
 * example, 125.4 seconds shows as 00:02:05.
 */
package com.zalremex.ui.activity;

//进度条
class VideoPlayerProgressTextTaskAlt implements Runnable {
	final VideoPlayerHandler handler;

	VideoPlayerProgressTextTaskAlt(VideoPlayerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		int i = (int) handler.activity.playPosition;
		handler.activity.videoplayerSeekbar.setProgress(i);
		String s = String.format("%02d:%02d:%02d", new Object[] { Integer
				.valueOf(i / 3600), Integer.valueOf(i / 60 % 60), Integer
				.valueOf(i % 60) });
		handler.activity.tvVideoplayerCurtime.setText(s);
	}
}
