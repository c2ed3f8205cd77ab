// Stand-in for AMap search's exception, because no registry serves the AMap SDK. The codes are the
// rCode values the search stand-ins deliver.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
