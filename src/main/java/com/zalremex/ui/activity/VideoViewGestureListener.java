/*
 * Maps gestures on the video view to player actions. Double tap switches the scale mode and flips
 * fullScreen. Long press toggles play and pause. Single tap toggles the controls. The auto-hide
 * timer is canceled on each path and scheduled again only where controls should disappear later.
 */
package com.zalremex.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zalremex.R;

//视频详情手势控制
class VideoViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final VideoViewPlayerActivity activity;

	VideoViewGestureListener(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent motionevent) {
		// Switches between scale 1 and 0 and flips fullScreen to match.
		if (activity.fullScreen)
			activity.setVideoScaleMode(1);
		else
			activity.setVideoScaleMode(0);
		boolean flag;
		if (!activity.fullScreen)
			flag = true;
		else
			flag = false;
		activity.fullScreen = flag;
		// After rescaling, the controls are shown again only if they were already visible.
		if (activity.controlsVisible)
			activity.showControls();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent motionevent) {
		if (activity.paused) {
			activity.videoPlayerVideoview.start();
			activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_pause);
			activity.cancelHide();
			activity.scheduleHide();
		} else {
			activity.videoPlayerVideoview.pause();
			activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_play);
			activity.cancelHide();
			activity.showControls();
		}
		// The flag flips after the action, so paused now describes the state just entered.
		activity.paused = !activity.paused;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionevent) {
		// A tap on hidden controls shows them and starts the hide timer. A tap on visible controls
		// cancels the timer and hides them at once.
		if (!activity.controlsVisible) {
			activity.showControls();
			activity.scheduleHide();
		} else {
			activity.cancelHide();
			activity.hideControls();
		}
		return true;
	}
}
