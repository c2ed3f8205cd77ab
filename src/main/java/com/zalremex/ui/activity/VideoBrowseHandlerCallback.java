/*
 * Updates the video browse screen from handler messages. Message 0, sent after a scan, dismisses
 * the progress dialog, rebuilds the grid adapter from videoList and sets the title with a count.
 * Message 1 only refreshes the title. A null or empty list hides the grid and shows the no-video
 * image. Returning true marks every message as handled.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalremex.ui.adapter.VideoGridAdapter;
import com.zalremex.util.CommonUtil;

//视频浏览消息队列监听
class VideoBrowseHandlerCallback implements Handler.Callback {
	final VideoBrowseActivity activity;

	VideoBrowseHandlerCallback(VideoBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 0:
			CommonUtil.dismissProgressDialog();
			// A new adapter wraps the current videoList each time message 0 arrives.
			activity.videoAdapter = new VideoGridAdapter(activity, activity.videoList);
			activity.vedioBrowseGridView.setAdapter(activity.videoAdapter);
			if (activity.videoList != null
					&& activity.videoList.size() > 0) {
				// For example, 3 videos give the title 视频浏览(3).
				activity.titleview.setTitle(
						(new StringBuilder()).append("视频浏览(").append(
								activity.videoList.size())
								.append(")").toString());
				break;
			}
			// The empty list hides the grid and shows the placeholder image.
			activity.vedioBrowseGridView.setVisibility(View.GONE);
			activity.img_no_video.setVisibility(View.VISIBLE);
			break;
		case 1:
			if (activity.videoList != null
					&& activity.videoList.size() > 0) {
				activity.titleview.setTitle(
						(new StringBuilder()).append("视频浏览(").append(
								activity.videoList.size())
								.append(")").toString());
				break;
			}
			// Unlike case 0, case 1 resets the title to the plain text without a count when no
			// videos remain.
			activity.titleview.setTitle("视频浏览");
			activity.vedioBrowseGridView.setVisibility(View.GONE);
			activity.img_no_video.setVisibility(View.VISIBLE);
			break;
		}
		return true;
	}
}
