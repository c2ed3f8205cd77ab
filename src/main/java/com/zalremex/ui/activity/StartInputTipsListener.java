package com.zalremex.ui.activity;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;

import java.util.List;

class StartInputTipsListener implements InputtipsListener {
        final StartInputTipsWatcher textWatcher;
        StartInputTipsListener(StartInputTipsWatcher textWatcher) {
            this.textWatcher = textWatcher;
        }
        /**
         * Only code 1000 replaces the tips and refreshes the adapter. Other codes leave the list as the
         * watcher cleared it.
         */
        public void onGetInputtips(List<Tip> tipList, int rCode) {
            if (rCode == 1000) {
                // 正确返回
            	textWatcher.activity.poiList.clear();
            	textWatcher.activity.poiList.addAll(tipList);
            	textWatcher.activity.resultAdapter.notifyDataSetChanged();
            }
        }
    }
