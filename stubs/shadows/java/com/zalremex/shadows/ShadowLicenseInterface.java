// Stand-in for the licence half of the native ADAS library (libADAS_PROC), because the library and its
// licence server cannot be had here: a licence stand-in always refuses. robolectric.properties
// instruments com.fenrino.adas, so the native licence check answers false; this shadow gives a licence
// request the library's refusal text ("手机未授权") instead of null. No setting or call passes it.
package com.zalremex.shadows;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.fenrino.adas.LicenseInterface", isInAndroidSdk = false)
public class ShadowLicenseInterface {
    @Implementation
    protected static String getLicenseFromServerViaWifiAuthor(Context context, String filePath, String deviceId, int mode) {
        return "手机未授权";
    }
}
