package com.zalremex.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

//视频详情手势控制
class VideoViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final VideoViewPlayerActivity activity;

	VideoViewGestureListener(VideoViewPlayerActivity videoviewplayeractivity) {
		this.activity = videoviewplayeractivity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent motionevent) {
		// Switches between scale 1 and 0 and flips isFullScreen to match.
		if (activity.isFullScreen)
			activity.setVideoScale(1);
		else
			activity.setVideoScale(0);
		boolean flag;
		if (!activity.isFullScreen)
			flag = true;
		else
			flag = false;
		activity.isFullScreen = flag;
		// Controls that are already shown are shown again after the scale change.
		if (activity.isControlsShown)
			activity.showControls();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent motionevent) {
		// Works like the play button. Resuming reschedules the hide, while pausing keeps the
		// controls shown.
		if (activity.isPaused) {
			activity.videoPlayerVideoview.start();
			activity.imgVideoPlayState.setImageResource(2130903268);
			activity.cancelHideControls();
			activity.scheduleHideControls();
		} else {
			activity.videoPlayerVideoview.pause();
			activity.imgVideoPlayState.setImageResource(2130903270);
			activity.cancelHideControls();
			activity.showControls();
		}
		activity.isPaused = !activity.isPaused;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionevent) {
		// Shown controls hide at once and the pending hide is cancelled. Hidden ones show and
		// auto-hide later.
		if (!activity.isControlsShown) {
			activity.showControls();
			activity.scheduleHideControls();
		} else {
			activity.cancelHideControls();
			activity.hideControls();
		}
		return true;
	}
}
