/*
 * Runs the frame-by-frame playback loop, sharing its state through the activity's fields. Each
 * pass computes the play position and posts message 1 when the whole second changes. It stops at
 * totalSeconds, or otherwise shows that position's frame and writes any audio for it. The first
 * frame shown posts message 11. The loop ends when isStopped becomes true.
 */
package com.zalremex.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.util.Date;

//视频播放线程
class VideoPlaybackThread extends Thread {
	final VideoPlayerActivity activity;

	VideoPlaybackThread(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Position is currentPosition plus wall-clock seconds since seekStart. For example,
		// currentPosition 30 with 2500 ms elapsed gives 32.5.
		Date date = new Date(System.currentTimeMillis());
		activity.seekStart = date.getTime();
		activity.playPosition = 0.0D;
		activity.playing = true;
		int i = 0;
		while (!activity.isStopped) {
			Date date1 = new Date(System.currentTimeMillis());
			activity.currentFrameTime = date1.getTime();
			activity.playPosition = activity.currentPosition
					+ (activity.currentFrameTime - activity.seekStart) / 1000D;
			// Truncation maps 32.1 and 32.9 to the same second 32, so at most one progress message
			// is sent per whole second.
			int second = (int) activity.playPosition;
			// 每过一秒刷新一次进度
			if (second != i) {
				Message message1 = new Message();
				message1.what = 1;
				activity.playHandler.sendMessage(message1);
				i = second;
			}
			// The end check comes before the frame fetch, so no frame is requested at or past
			// totalSeconds.
			if (activity.playPosition >= activity.totalSeconds) {
				// pendingReset tells the seek listener to clear isStopped and reload frames on the
				// next progress change.
				activity.pendingReset = true;
				activity.isStopped = true;
				activity.playing = false;
				break;
			}
			byte frame[] = activity.camera.iCameraGetOneSecond(activity.playPosition);
			Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
			activity.videoPlayerSurfaceview.SetBitmap(bitmap);
			// Message 11 fires only for the first decoded frame, because the flag is cleared right
			// here.
			if (activity.isFirstFrame) {
				activity.isFirstFrame = false;
				Message message = new Message();
				message.what = 11;
				activity.playHandler.sendMessage(message);
			}
			byte voice[] = activity.camera.iCameraGetVoice(activity.playPosition);
			// An empty voice array skips the audio write, so silent positions send nothing to the
			// camera.
			if (voice.length > 0) {
				activity.camera.iCameraWriteData(voice);
			}
		}
	}
}
