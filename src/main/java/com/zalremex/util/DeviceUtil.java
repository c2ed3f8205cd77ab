/*
 * Returns the device model string from Build.MODEL.
 */
package com.zalremex.util;

import android.os.Build;

public class DeviceUtil {
    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
