/*
 * Handles the server's answer to checkBinds and posts the matching dialog state on the handler. A
 * non-empty JSON array yields device codes, which are collected and used to filter the scanned
 * devices in place before the list view is shown. An empty array, an empty body and a request
 * failure each post their own runnable.
 */
package com.zalremex.util;

import android.os.Handler;
import android.util.Log;

import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.ui.view.BindingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DeviceSearchCallback implements ResultListener {
    final Handler handler;
    final BindingDialog dialog;
    /**
     * This is the caller's scanned list; it is filtered in place and later shown by
     * DeviceListRunnable.
     */
    final ArrayList devices;
    /**
     * Starts empty, so index i in the loop reads back the code just added.
     */
    final ArrayList boundDevices;

    DeviceSearchCallback(Handler handler, BindingDialog dialog, ArrayList devices, ArrayList boundDevices) {
        this.handler = handler;
        this.dialog = dialog;
        this.devices = devices;
        this.boundDevices = boundDevices;
    }

    @Override
    public void onResult(ResponseData response, int targetCode) {
        if (!StringUtils.isEmptyOrNull(response.getBody())) {
            try {

                JSONArray jsonArray = new JSONArray(response.getBody());
                Logger.logInfo("ConnEquipmentUtil", "size = " + jsonArray.length() + "====str = " + response.getBody());
                if (jsonArray.length() > 0) {
                    int i;
                    JSONObject deviceCode = null;
                    for (i = 0; i < jsonArray.length(); i++) {
                        deviceCode = jsonArray.optJSONObject(i);
                        boundDevices.add(deviceCode.getString("device_code"));
                        Log.i("ConnEquipmentUtil", (String) boundDevices.get(i));

                    }

                    ConnEquipmentUtil.filterBoundItems(devices, boundDevices);
                    handler.postDelayed(new DeviceListRunnable(this), 0);
                } else {
                    handler.postDelayed(new BoundDeviceFailRunnable(this), 0);//查询到设备已经被其他的用户绑定
                }
            } catch (JSONException e) {
                // A malformed body is only printed; no runnable is posted, so the dialog keeps its
                // current state.
                e.printStackTrace();
            }

        } else {
            handler.postDelayed(new SearchFailRunnable(this), 0);
        }
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg,
                          int targetCode) {
        Logger.logWithLevel("ConnEquipmentUtil",
                "onfailure" + error + "===" + msg,
                113);
        // The dialog closes one second after the failure is logged.
        handler.postDelayed(new DismissRunnable(this), 1000);

    }

    /**
     * Left empty: this callback acts only in onResult and onFailure.
     */
    @Override
    public void onCode(int code) {
    }

    @Override
    public void onSuccess(ResponseData result, int action) {
    }
}
