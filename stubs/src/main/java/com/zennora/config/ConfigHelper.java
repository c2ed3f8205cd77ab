package com.zennora.config;

import android.content.Context;

/** Stand-in for the dashcam SDK's configuration helper, which the app only creates. */
public class ConfigHelper {

    public ConfigHelper(Context context) {
    }
}
