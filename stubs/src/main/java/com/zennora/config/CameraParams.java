package com.zennora.config;

import android.content.Context;

/** Stand-in for the dashcam SDK's camera parameters, which are its storage settings here. */
public class CameraParams extends PathConfig {

    public CameraParams(Context context) {
    }
}
