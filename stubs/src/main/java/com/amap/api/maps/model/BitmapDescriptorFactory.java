// Stand-in for AMap's icon factory, because no registry serves the AMap SDK.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(assetName);
    }
}
