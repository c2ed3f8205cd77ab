/*
 * Click handler that flips the shared TApplication.isLoggedIn flag, closes the fragment's
 * selectDialog, passes the new value to currentView.isAdas and persists it under the key_adas_on
 * preference. Turning the flag on also turns voice on: it stores true under is_yuyin, sets
 * SurfaceView.AI to voice mode 1 when present, shows the voice-on icon and sends message 42 on
 * navSocket.
 */
package com.zalremex.ui.fragment;

import android.view.View;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.PrefsUtil;
import com.zennora.icamera.SurfaceView;

class AdasToggleListener implements View.OnClickListener {
    final CarBodyguardFragment fragment;

    AdasToggleListener(CarBodyguardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Turning off only clears the flag, and the voice setting is left as it was.
        if (TApplication.isLoggedIn) {
            TApplication.isLoggedIn = false;
        } else {
            TApplication.isLoggedIn = true;
            PrefsUtil.putBoolean(TApplication.context.getString(R.string.is_yuyin), true);
            if (SurfaceView.AI != null) {
                SurfaceView.AI.setVoiceMode(1);
            }
            if (this.fragment.currentView.img_yuyin != null) {
                this.fragment.currentView.img_yuyin.setImageResource(R.mipmap.ic_voice_on);
            }
            this.fragment.navSocket.sendMsg(42);
        }
        this.fragment.selectDialog.dismiss();
        this.fragment.currentView.isAdas(TApplication.isLoggedIn);
        PrefsUtil.putBoolean(TApplication.context.getString(R.string.key_adas_on), TApplication.isLoggedIn);
    }
}
