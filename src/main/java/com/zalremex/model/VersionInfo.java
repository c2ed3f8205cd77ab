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
        if(CommonUtil.isPositiveInteger(remote) && CommonUtil.isPositiveInteger(local)) {
            ret = Integer.parseInt(remote) > Integer.parseInt(local);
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
