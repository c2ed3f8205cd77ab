package com.zalremex.main;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the stand-in for the native OpenCV library (robolectric.properties instruments it, so its
 * natives return 0): a Mat then has no native address, and its constructor keeps the 0 instead of
 * refusing it, so the dashcam tab can be built on the main screen.
 */
@Implements(className = "org.opencv.core.CleanableMat", isInAndroidSdk = false)
public class ShadowNativeMat {
    @Implementation
    protected void __constructor__(long address) {
    }
}
