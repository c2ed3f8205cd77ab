/*
 * Toggles play and pause on click. The hide timer is canceled first and scheduled again only when
 * playback resumes, so controls are not auto-hidden while paused.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;

//播放/暂停切换
class VideoViewPlayToggleListener implements View.OnClickListener {
	final VideoViewPlayerActivity activity;

	VideoViewPlayToggleListener(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cancelHide();
		if (activity.paused) {
			activity.videoPlayerVideoview.start();
			activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_pause);
			activity.scheduleHide();
		} else {
			activity.videoPlayerVideoview.pause();
			activity.imgVideoPlayState.setImageResource(R.mipmap.ic_video_play);
		}
		activity.paused = !activity.paused;
	}
}
