package com.zalremex.dashcam;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the stand-in for the native ADAS library (robolectric.properties): its licence check
 * refuses (the instrumented native answers false) and a licence request gets the library's refusal
 * text instead of null.
 */
@Implements(className = "com.fenrino.adas.LicenseInterface", isInAndroidSdk = false)
public class ShadowLicenseInterface {
    @Implementation
    protected static String getLicenseFromServerViaWifiAuthor(Context context, String filePath, String deviceId, int mode) {
        return "手机未授权";
    }
}
