/*
 * Checks or downloads a license through native calls, identifying the device by the BSSID of a
 * nearby access point whose SSID contains the given device id. Each public method first scans
 * through a static WifiHelper that every scan replaces, then reads its found and bssid fields, so
 * each scan and that read must stay paired. Files live in a fenrino folder on external storage.
 */
package com.fenrino.adas;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class LicenseInterface extends AdasBase {


    static {
        System.loadLibrary("ADAS_PROC");
    }

    private static WifiHelper wifiHelper = null;

    private static String getAdasDir(){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!"default".equals("default")) {
            path = "default";
        }

        String filePath = path + "/fenrino/";
        return filePath;
    }


    private static native boolean checkLicenseViaSSID(Context context, String filePath, String s_macAddress);

    private static native String getLicenseFromServerViaWifiAuthor(Context context, String filePath, String deviceId, int mode);


    /**
     * Blocks until scanning ends. Returns "Null" when the device is found, and one of two fixed
     * message strings when Wi-Fi is off or no SSID matches.
     */
    private static String scanAndLocateDevice(Context context, String deviceId){

        String result = "Null";

        wifiHelper = new WifiHelper(context);

        if (!wifiHelper.isWifiEnabled()) {
            result = "未开启wifi";
        } else {
            wifiHelper.findBssidBySsid(deviceId, wifiHelper);
            if (!wifiHelper.found) {
                result = "未发现设备";
            }
        }
        return result;
    }

    /**
     * Creates the folder if it is absent before the native call. Any exception is swallowed and
     * gives null.
     */
    private static String fetchLicense(Context context, String deviceId, int mode){

        String filePath = null;
        String licenseResult = null;

        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (!"default".equals("default")) {
                path = "default";
            }

            filePath = path + "/fenrino/";

            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            licenseResult = getLicenseFromServerViaWifiAuthor(context, filePath, deviceId, mode);

            File licenseFile = new File(filePath, "license.ini");
            if (licenseFile.exists()) {
                // With ownerOnly true, only the owner's read and write permissions are changed.
                licenseFile.setReadable(true, true);
                licenseFile.setWritable(true, true);
            }

        } catch (Exception e) {
        }
        return licenseResult;
    }


    public static boolean checkLicense(Context context, String deviceId){
        boolean hasLicense = false;

        scanAndLocateDevice(context, deviceId);

        if (wifiHelper.found) {
            hasLicense = checkLicenseViaSSID(context, getAdasDir(), wifiHelper.bssid);
        }
        return hasLicense;
    }

    /**
     * Returns the scan message when no access point matches, otherwise the native result, which
     * may be null. The matched BSSID, not deviceId, is passed to the native call.
     */
    public static String getLicenseMode0(Context context, String deviceId){

        String scanResult = scanAndLocateDevice(context, deviceId);
        if (wifiHelper.found) {
            scanResult = fetchLicense(context, wifiHelper.bssid,0);
        }
        return scanResult;
    }

    public static String getLicenseMode1(Context context, String deviceId){

        String scanResult = scanAndLocateDevice(context, deviceId);
        if (wifiHelper.found) {
            scanResult = fetchLicense(context, wifiHelper.bssid,1);
        }
        return scanResult;
    }
}
