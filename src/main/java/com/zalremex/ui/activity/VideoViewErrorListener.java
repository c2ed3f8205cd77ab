/*
 * Stops playback on a media error and shows a short failure toast. Returning false lets
 * MediaPlayer go on to call its completion listener.
 */
package com.zalremex.ui.activity;

import android.media.MediaPlayer;

import com.zalremex.util.ToastUtils;

class VideoViewErrorListener implements MediaPlayer.OnErrorListener {
	final VideoViewPlayerActivity activity;

	VideoViewErrorListener(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mediaplayer, int i, int j) {
		activity.videoPlayerVideoview.stopPlayback();
		// Clearing videoFromIntent lets the seek listener call seekTo again.
		activity.videoFromIntent = false;
		ToastUtils.showShortToast("播放失败");
		return false;
	}
}
