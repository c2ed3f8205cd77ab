/*
 * Applies a volume change without letting the controls hide mid-adjustment. The pending hide is
 * canceled, the volume is set, and then the hide timer restarts.
 */
package com.zalremex.ui.activity;

import com.zalremex.ui.view.SoundView;

//音量调节监听
class VideoViewVolumeListener implements SoundView.OnVolumeChangedListener {
	final VideoViewPlayerActivity activity;

	VideoViewVolumeListener(VideoViewPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setYourVolume(int i) {
		activity.cancelHide();
		activity.setVolume(i);
		activity.scheduleHide();
	}
}
