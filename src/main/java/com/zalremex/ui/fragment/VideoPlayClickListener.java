/*
 * Play button handler. It first sizes rootView to the screen width at 16:9. If the video is
 * prepared, it starts playback and hides the overlays 4000 ms later. Otherwise it only loads the
 * URI and shows the progress bar.
 */
package com.zalremex.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.zalremex.util.ScreenUtil;

class VideoPlayClickListener implements View.OnClickListener {
    final VideoPlayFragment fragment;

    VideoPlayClickListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int screenWidth = ScreenUtil.getScreenWidth((Context) fragment.getActivity());
        int h = screenWidth * 9 / 16;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, h);
        fragment.rootView.setLayoutParams(params);

        if (fragment.isPrepared) {
            fragment.playButton.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
            // The delay runs on coverImage's handler, so the overlays stay visible for 4 s while
            // playback begins.
            fragment.coverImage.postDelayed(new VideoHideTask(this), 4000);
            fragment.videoView.start();
            fragment.isPaused = true;
        } else {
            // On this branch start is not called; only the URI is set and focus is requested.
            Uri uri = Uri.parse(fragment.videoUrl);
            fragment.videoView.setVideoURI(uri);
            fragment.videoView.requestFocus();
            fragment.playButton.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.isPaused = true;
        }
    }
}
