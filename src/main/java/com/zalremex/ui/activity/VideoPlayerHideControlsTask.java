/*
 * Timer callback that hides the player controls only while they are showing. It clears the flag
 * before sending message 2 to the handler, so later runs do nothing.
 */
package com.zalremex.ui.activity;

import android.os.Message;

import java.util.TimerTask;

//视频播放控制界面隐藏
class VideoPlayerHideControlsTask extends TimerTask {
	final VideoPlayerActivity activity;

	VideoPlayerHideControlsTask(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.controlsVisible) {
			activity.controlsVisible = false;
			Message message = new Message();
			message.what = 2;
			activity.playHandler.sendMessage(message);
		}
	}
}
