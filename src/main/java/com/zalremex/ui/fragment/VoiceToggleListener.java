/*
 * Click handler that flips the is_yuyin preference, treating an unset value as on. It updates
 * img_yuyin's icon and sets SurfaceView.AI's voice mode to 0 or 1 to match.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.PrefsUtil;
import com.zennora.icamera.SurfaceView;

class VoiceToggleListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    VoiceToggleListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PrefsUtil.getBoolean(TApplication.context.getString(R.string.is_yuyin), true)) {
            PrefsUtil.putBoolean(TApplication.context.getString(R.string.is_yuyin), false);
            this.fragment.currentView.img_yuyin.setImageResource(R.mipmap.ic_voice_off);
            // When SurfaceView.AI is null the method returns early, so the preference and icon
            // change but selectDialog stays open.
            if (SurfaceView.AI == null) {
                return;
            }
            SurfaceView.AI.setVoiceMode(0);
        } else {
            PrefsUtil.putBoolean(TApplication.context.getString(R.string.is_yuyin), true);
            this.fragment.currentView.img_yuyin.setImageResource(R.mipmap.ic_voice_on);
            if (SurfaceView.AI == null) {
                return;
            }
            SurfaceView.AI.setVoiceMode(1);
        }
        this.fragment.selectDialog.dismiss();
    }
}
