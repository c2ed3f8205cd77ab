package com.zalremex.ui.fragment;

class VideoControlsHideTask implements Runnable {
    final VideoPreparedListener listener;

    VideoControlsHideTask(VideoPreparedListener listener) {
        this.listener = listener;
    }

    /**
     * Visibility 8 is View.GONE. Hides the play button, spinner and cover together.
     */
    @Override
    public void run() {
        this.listener.fragment.playButton.setVisibility(8);
        this.listener.fragment.progressBar.setVisibility(8);
        this.listener.fragment.coverImage.setVisibility(8);
    }
}
