/*
 * Requests input tips for the start field on each text change; StartInputTipsListener receives
 * them, refills poiList and refreshes the adapter.
 */
package com.zalremex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;

class StartInputTipsWatcher implements TextWatcher {
        final GaodeMapNaviActivity activity;
        StartInputTipsWatcher(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        	// previousIndex 1 marks the start field as current; the destination watcher uses 0.
        	activity.previousIndex = 1;
            // The list is cleared before each request, and StartInputTipsListener replaces it with
            // the new tips.
            activity.poiList.clear();
            // 获取输入的地址
            String keyWord = s.toString().trim();
            // requestInputtips参数表示: 参数1:表示用户输入的关键字; 参数2:表示调用POI搜索时，可以指定进行搜索的城市
            Inputtips inputTips = new Inputtips(activity, new StartInputTipsListener(this));
            // A new Inputtips is built for each change, using the trimmed text. The empty second
            // argument names no city, and an AMapException is only printed, leaving the list
            // empty.
            try {
                inputTips.requestInputtips(keyWord, "");
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
        }
    }
