/*
 * Handles the update check response. parse keeps the latest version, download URL and message, and
 * compares the latest version with the installed version name to set updateAvailable.
 */
package com.zalremex.model;

import com.zalremex.TApplication;
import com.zalremex.util.CommonUtil;

import org.json.JSONObject;

public class VersionInfo extends JsonModel {
    private String latestVer;
    private String appUrl;
    private boolean updateAvailable;
    private String updateMsg;

    private boolean isNewerVersion(String version) {
        boolean ret = false;
        String local = CommonUtil.getVersionName(TApplication.context).replace(".", "");
        String remote = version.replace(".", "");
        // Both strings must pass CommonUtil.isPositiveInteger once their dots are removed;
        // otherwise the method returns false.
        if(CommonUtil.isPositiveInteger(remote) && CommonUtil.isPositiveInteger(local)) {
            // compared part by part, a missing part counting as 0: 1.10 < 2.0 and 1.0 = 1.0.0
            String[] localParts = CommonUtil.getVersionName(TApplication.context).split("\\.");
            String[] remoteParts = version.split("\\.");
            // Example: installed 2.3.1 against remote 2.4. The first parts tie at 2, then 3 is
            // less than 4, so the loop stops and returns true. If every part ties, ret stays
            // false.
            for(int i = 0; i < Math.max(localParts.length, remoteParts.length); i++) {
                int l = i < localParts.length && localParts[i].length() > 0 ? Integer.parseInt(localParts[i]) : 0;
                int r = i < remoteParts.length && remoteParts[i].length() > 0 ? Integer.parseInt(remoteParts[i]) : 0;
                if(l != r) {
                    ret = r > l;
                    break;
                }
            }
        }
        return ret;
    }

    public VersionInfo() {
        updateAvailable = false;
    }

    public String getAppUrl() {
        return appUrl;
    }

    @Override
    public void parse(JSONObject obj) {
        this.latestVer = obj.optString("latest_ver");
        // latestVer is assigned first because the comparison reads it. optString gives an empty
        // string when the key is missing.
        this.updateAvailable = isNewerVersion(this.latestVer);
        this.appUrl = obj.optString("app_url");
        this.updateMsg = obj.optString("update_msg");
    }

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

}
