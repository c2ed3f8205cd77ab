/*
 * Runnable that parses the first file in the configured city directory, then posts an empty
 * message to the activity's handler.
 */
package com.zalremex.ui.activity;

import java.io.File;

import com.zalremex.AppConfig;
import com.zalremex.util.FileUtil;

class CacheScanTask implements Runnable {

    final SelectCityActivity activity;

    CacheScanTask(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        File file = new File(AppConfig.cityDir);
        // listFiles gives null when the path is not a readable directory; both null and empty skip
        // parsing and the message.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            FileUtil.parseCityXml(files[0].getAbsolutePath());
            activity.handler.sendMessage(activity.handler.obtainMessage());
        }
    }
}
