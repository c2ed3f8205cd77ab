/*
 * Syncs the violation-query config on the IntentService worker thread. Each intent first stores
 * its appId and appKey in WeizhangClient, then skips the download when a cached config is younger
 * than the update interval.
 */
package com.ixvavo.api.client;

import android.app.IntentService;
import android.content.Intent;

import com.ixvavo.api.client.cache.ConfigCache;
import com.ixvavo.api.client.util.ClientUtils;
import com.ixvavo.api.client.util.Logger;

import java.io.IOException;

/**
 * Takes the appId/appKey extras for WeizhangClient and fetches the all-config JSON into
 * ConfigCache, unless the cached one is younger than the cache's update interval.
 */
public class WeizhangIntentService extends IntentService {

    public WeizhangIntentService() {
        super("WeizhangIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The credentials are set before the freshness check, so even a skipped sync updates them.
        WeizhangClient.appId = intent.getStringExtra("appId");
        WeizhangClient.appKey = intent.getStringExtra("appKey");
        ConfigCache cache = ConfigCache.getInstance();
        long now = System.currentTimeMillis();
        // The interval is in seconds: with 3600, a sync within the last 3,600,000 ms is skipped.
        // The 1000L keeps the product in long arithmetic.
        if (cache.getAllConfig() != null && now - cache.getLastSyncTime() < cache.getUpdateInterval() * 1000L) {
            return;
        }
        try {
            String appId = WeizhangClient.appId;
            cache.loadConfig(WeizhangClient.get(WeizhangClient.SERVER + "all_config?app_id="
                    + WeizhangClient.encode(appId) + "&sign=" + ClientUtils.md5(appId + WeizhangClient.appKey)));
            // The time is recorded only after loadConfig succeeds, so the next intent retries a
            // failed sync. The stored time is when the request began.
            cache.setLastSyncTime(now);
        } catch (IOException e) {
            Logger.error("配置同步失败", e);
        }
    }
}
