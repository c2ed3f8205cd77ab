package com.zalremex.dashcam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the stand-in for the native OpenCV library (robolectric.properties): its natives return 0,
 * so a Mat gets no native address; the constructor keeps that 0 instead of refusing it.
 */
@Implements(className = "org.opencv.core.CleanableMat", isInAndroidSdk = false)
public class ShadowCleanableMat {
    @Implementation
    protected void __constructor__(long address) {
    }
}
