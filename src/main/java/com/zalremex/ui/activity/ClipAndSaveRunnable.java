package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zalremex.AppConfig;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Crops the current image, saves it as a PNG and always finishes the activity with RESULT_OK,
 * whether or not the save worked.
 */
class ClipAndSaveRunnable implements Runnable {
    final CutPicActivity activity;

    ClipAndSaveRunnable(CutPicActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Bitmap bitmap = activity.clipImageLayout.clip();
        // The file name is the save time in milliseconds, e.g. 1234 gives IMAGE_DIR + "1234.png".
        String savePath = (new StringBuilder(String.valueOf(AppConfig.IMAGE_DIR))).append(System.currentTimeMillis()).append(".png").toString();
        try {
            CommonUtil.saveBitmapToFile(bitmap, savePath);
            Intent intent = new Intent();
            intent.putExtra("path", savePath);
            activity.setResult(Activity.RESULT_OK, intent);
            // The source file is deleted only after the crop has been saved, and only when it is
            // the camera's shot; a picture picked from the phone stays.
            if (!StringUtils.isEmptyOrNull(activity.imagePath) && activity.imagePath.equals(
                    PrefsUtil.getString("photoSavePath", "") + PrefsUtil.getString("photoSaveName", ""))) {
                File file = new File(activity.imagePath);
                if (file.exists())
                    file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // saving failed: hand back the original image instead
            Intent intent = new Intent();
            intent.putExtra("path", activity.imagePath);
            activity.setResult(Activity.RESULT_OK, intent);
            // The finally block still runs after this return.
            return;
        } finally {
            CommonUtil.dismissProgressDialog();
            IntentUtil.finishActivity(activity);
        }
    }
}
