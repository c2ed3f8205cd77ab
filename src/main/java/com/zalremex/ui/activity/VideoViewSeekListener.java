/*
 * Seeks only on user drags, and only while videoFromIntent is false. Touching the bar removes the
 * pending hide message 1, and releasing it schedules that message again after 6868 ms.
 */
package com.zalremex.ui.activity;

import android.widget.SeekBar;

//seek 监听
class VideoViewSeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoViewPlayerActivity activity;

	VideoViewSeekListener(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		if (flag && !activity.videoFromIntent)
			activity.videoPlayerVideoview.seekTo(i);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		activity.handler.removeMessages(1);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		activity.handler.sendEmptyMessageDelayed(1,
				6868L);
	}
}
