package com.zalremex.ui.activity;

import com.zalremex.ui.view.VideoView;

class VideoViewSizeChangeListener implements
		VideoView.MySizeChangeLinstener {
	final VideoViewPlayerActivity activity;

	VideoViewSizeChangeListener(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

    @Override
    public void doMyThings() {
        // Resets to scale 1, the mode paired with fullScreen false on prepare. The flag is left
        // unchanged.
        activity.setVideoScaleMode(1);
    }
}
