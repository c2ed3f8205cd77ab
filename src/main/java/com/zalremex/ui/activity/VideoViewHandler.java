/*
 * Main-thread handler for the video view player. Message 1 hides the controls. Message 0 refreshes
 * the progress and time, then posts itself again every 100 ms.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

class VideoViewHandler extends Handler {
	final VideoViewPlayerActivity activity;

	VideoViewHandler(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			activity.hideControls();
			break;

		case 0:
			int i = activity.videoPlayerVideoview.getCurrentPosition();
			activity.videoplayerSeekbar.setProgress(i);
			if (activity.videoFromIntent) {
				int j = activity.videoPlayerVideoview.getBufferPercentage();
				// The buffer percent is scaled to the bar range. For example, 40% of a max of
				// 120000 gives 48000.
				activity.videoplayerSeekbar
						.setSecondaryProgress((j * activity.videoplayerSeekbar
								.getMax()) / 100);
			} else {
				activity.videoplayerSeekbar.setSecondaryProgress(0);
			}
			// Example: 3725000 ms gives 3725 s, 62 min and 1 h, which shows as 01:02:05.
			int k = i / 1000;
			int l = k / 60;
			int i1 = l / 60;
			int j1 = k % 60;
			int k1 = l % 60;
			activity.tvVideoplayerCurtime.setText(String.format("%02d:%02d:%02d",
					new Object[] { Integer.valueOf(i1), Integer.valueOf(k1),
							Integer.valueOf(j1) }));
			// Re-posting keeps progress updating once message 0 has started it.
			sendEmptyMessageDelayed(0, 100L);
			break;
		}
		super.handleMessage(message);
	}
}
