package com.zalremex.ui.fragment;

class VideoTapHideTask implements Runnable {
    final VideoTapListener gestureListener;

    VideoTapHideTask(VideoTapListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * Posted from a resume tap. Hides the play button, spinner and cover four seconds later.
     */
    @Override
    public void run() {
        this.gestureListener.fragment.playButton.setVisibility(8);
        this.gestureListener.fragment.progressBar.setVisibility(8);
        this.gestureListener.fragment.coverImage.setVisibility(8);
    }
}
