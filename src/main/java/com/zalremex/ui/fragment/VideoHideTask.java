/*
 * Delayed runnable that hides the play button, progress bar and cover image, reaching the fragment
 * through the click listener that posted it.
 */
package com.zalremex.ui.fragment;

import android.view.View;

final class VideoHideTask implements Runnable {
    final VideoPlayClickListener task;

    VideoHideTask(VideoPlayClickListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.playButton.setVisibility(View.GONE);
        task.fragment.progressBar.setVisibility(View.GONE);
        task.fragment.coverImage.setVisibility(View.GONE);
    }
}
