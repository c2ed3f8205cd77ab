/*
 * Syncs the seek bar and the HH:MM:SS time text with the truncated play position. For example,
 * 59.9 gives progress 59 and the text 00:00:59.
 */
package com.zalremex.ui.activity;

//进度条
class VideoPlayerProgressTextTask implements Runnable {
	final VideoPlayerHandler handler;

	VideoPlayerProgressTextTask(VideoPlayerHandler handler) {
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
