/*
 * Links the letter index strip to the province list: the touched letter shows in the centre label,
 * and the pinned list jumps to that letter's row.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.LetterIndexView;

class InstallCityLetterTouchListener implements LetterIndexView.OnTouchLetterIndex {

    final SelectInstallCityActivity activity;

    InstallCityLetterTouchListener(SelectInstallCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void touchFinish() {
        activity.tv_city_name_center.setVisibility(View.GONE);
    }

    @Override
    public void touchLetterWitch(String str) {
        activity.tv_city_name_center.setVisibility(View.VISIBLE);
        activity.tv_city_name_center.setText(str);
        // Letters missing from the province adapter's map only update the label, and the list does
        // not move.
        if (activity.provinceAdapter.letterIndex.containsKey(str)) {
            activity.pinnedSectionListView.setSelection((Integer) activity.provinceAdapter.letterIndex.get(str));
        }
    }
}
