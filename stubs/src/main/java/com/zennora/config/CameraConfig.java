package com.zennora.config;

import android.content.Context;
import android.os.Environment;

/** Stand-in for the dashcam SDK's capture settings. */
public class CameraConfig {

    public CameraConfig(Context context) {
    }

    /** Makes sure external storage is there for the picture. */
    public void prepareCapture() {
        Environment.getExternalStorageDirectory().mkdirs();
    }
}
