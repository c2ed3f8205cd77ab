/*
 * Each start launches a PollingThread, poll hands a PollingTask to the thread pool, and
 * queryOrders sends one signed order-list request with this service as listener. Whatever comes
 * back, a reply body or a failure message, is logged and the service then stops itself.
 * START_NOT_STICKY means the system does not restart it after killing it.
 */
package com.zalremex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalremex.AppConfig;
import com.zalremex.async.ThreadPoolRunner;
import com.zalremex.request.ApiRequest;
import com.zalremex.request.ResponseData;
import com.zalremex.request.ResultListener;
import com.zalremex.util.Logger;
import com.zalremex.util.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 定时轮询本地保存的订单的状态
 */
public class PollingService extends Service implements ResultListener {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new PollingThread(this).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void poll() {
        ThreadPoolRunner.execute(new PollingTask(this));
    }

    /** Asks the merchant service for the orders, signed as DeviceOrderActivity signs. */
    void queryOrders(String orderIds) {
        // One timestamp string goes both into the hash and into the request.
        String time = System.currentTimeMillis() + "";
        // Hash input order is secret, email, time, then ids; the email is hashed as is but sent
        // URL-encoded.
        String sign = Md5Util.md5(AppConfig.appSecret + AppConfig.supportEmail + time + orderIds);
        try {
            ApiRequest.getInstance(getApplicationContext()).queryOrderList(this, sign,
                    URLEncoder.encode(AppConfig.supportEmail, "UTF-8"), time, orderIds, 100);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, no request would go out and stopSelf would not be called.
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(ResponseData response, int requestCode) {
        Logger.logInfo("PollingService", "订单状态 " + response.getBody());
        stopSelf();
    }

    @Override
    public void onSuccess(ResponseData response, int requestCode) {
    }

    @Override
    public void onCode(int code) {
    }

    @Override
    public void onFailure(com.a.a.c.b error, String msg, int requestCode) {
        Logger.logInfo("PollingService", "订单状态查询失败 " + msg);
        stopSelf();
    }
}
