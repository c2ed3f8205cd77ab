// Stand-in for the native OpenCV library (libopencv_java), because it cannot load under Robolectric:
// robolectric.properties instruments org.opencv, so its natives return 0 and a Mat has no native
// address; this shadow lets the Mat constructor keep that 0 instead of refusing it, so the dashcam
// tab (whose video surface holds Mats for ADAS) can be built.
package com.zalremex.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "org.opencv.core.CleanableMat", isInAndroidSdk = false)
public class ShadowNativeMat {
    @Implementation
    protected void __constructor__(long address) {
    }
}
