/*
 * Handler that finishes picture loading on message 1. It closes the progress dialog, selects the
 * first folder when the list has one, and builds the folder popup.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zalremex.util.CommonUtil;

class SelectPicHandler extends Handler {

    final SelectPicActivity activity;

    SelectPicHandler(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 1 is handled; other message codes do nothing.
        switch (msg.what) {
            case 1:
                CommonUtil.dismissProgressDialog();
                //刚进来时，默认选中“全部图片”文件夹
                if(activity.imageDirs != null && activity.imageDirs.size() > 0) {
                    activity.selected(activity.imageDirs.get(0));
                }
                //初始化图片文件夹列表
                activity.initDirPopup();
        }
    }
}
