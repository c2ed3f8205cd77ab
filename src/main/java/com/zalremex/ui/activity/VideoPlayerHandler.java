/*
 * Handles player messages on the main thread. Message 1 posts a progress update, messages 2 and 3
 * hide or show the title and bottom bars with a time refresh, and message 11 calls play after the
 * first frame appears.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class VideoPlayerHandler extends Handler {
	final VideoPlayerActivity activity;

	VideoPlayerHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:
			// Posting to the time view runs the update as a Runnable on the view's UI thread.
			activity.tvVideoplayerCurtime.post(
					new VideoPlayerProgressHideTask(this));
			break;
		// Case 2 hides both bars and refreshes the time text.
		case 2:
			System.out.print("");
			// Keeps controlsVisible in step with the bars, since the hide task reads this flag.
			activity.controlsVisible = false;
			activity.tvVideoplayerCurtime.post(
					new VideoPlayerProgressTextTask(this));
			activity.videoplayerTitleView.setVisibility(View.INVISIBLE);
			activity.videoplayerBottomView.setVisibility(View.INVISIBLE);
			break;
		// Case 3 shows the bars again.
		case 3:
			activity.controlsVisible = true;
			activity.tvVideoplayerCurtime.post(
					new VideoPlayerProgressTextTaskAlt(this));
			activity.videoplayerTitleView.setVisibility(View.VISIBLE);
			activity.videoplayerBottomView.setVisibility(View.VISIBLE);
			break;
		case 11:
			activity.play();
			break;
		default:
			break;
		}
	}
}
