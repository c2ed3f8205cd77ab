/*
 * Binder handed to local clients so they can reach the ALocationService it was created with
 * through getService.
 */
package com.zalremex.service;

import android.os.Binder;

/**
 * 内部绑定.
 */
public class LocalBinder extends Binder {
    final ALocationService service;

    public LocalBinder(ALocationService inService) {
        this.service = inService;
    }

    public ALocationService getService()  {
        return this.service;
    }
}
