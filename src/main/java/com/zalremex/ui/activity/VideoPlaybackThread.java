package com.zalremex.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.util.Date;

//视频播放线程
class VideoPlaybackThread extends Thread {
	final VideoPlayerActivity activity;

	VideoPlaybackThread(VideoPlayerActivity videoplayeractivity) {
		this.activity = videoplayeractivity;
	}

	@Override
	public void run() {
		// Position is seekSecond plus wall-clock seconds since startTime. For example, seekSecond
		// 30 with 2500 ms elapsed gives 32.5.
		Date date = new Date(System.currentTimeMillis());
		activity.startTime = date.getTime();
		activity.playPosition = 0.0D;
		activity.isPlaying = true;
		int i = 0;
		// Runs until isStopped is set, here at the end or from another thread.
		while (!activity.isStopped) {
			Date date1 = new Date(System.currentTimeMillis());
			activity.currentTime = date1.getTime();
			activity.playPosition = activity.seekSecond
					+ (activity.currentTime - activity.startTime) / 1000D;
			int second = (int) activity.playPosition;
			// 每过一秒刷新一次进度
			if (second != i) {
				Message message1 = new Message();
				message1.what = 1;
				activity.handler.sendMessage(message1);
				i = second;
			}
			// The end check comes before the frame fetch, so no frame is requested at or past
			// totalSecond.
			if (activity.playPosition >= activity.totalSecond) {
				activity.isFinished = true;
				activity.isStopped = true;
				activity.isPlaying = false;
				break;
			}
			// Frame and audio are looked up by the same position on each pass.
			byte frame[] = activity.cameraPlayer.iCameraGetOneSecond(activity.playPosition);
			Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
			activity.videoPlayerSurfaceview.SetBitmap(bitmap);
			// Message 11 is sent only once, for the first decoded frame.
			if (activity.isFirstFrame) {
				activity.isFirstFrame = false;
				Message message = new Message();
				message.what = 11;
				activity.handler.sendMessage(message);
			}
			byte voice[] = activity.cameraPlayer.iCameraGetVoice(activity.playPosition);
			if (voice.length > 0) {
				activity.cameraPlayer.iCameraWriteData(voice);
			}
		}
	}
}
