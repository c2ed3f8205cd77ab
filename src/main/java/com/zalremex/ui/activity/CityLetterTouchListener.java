/*
 * Links the letter index strip to the city list: the touched letter shows in the centre label, and
 * the list jumps to that letter's row.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.ui.view.LetterIndexView;

class CityLetterTouchListener implements LetterIndexView.OnTouchLetterIndex {

    final SelectCityActivity activity;

    CityLetterTouchListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void touchFinish() {
        activity.txt_center.setVisibility(View.GONE);
    }

    @Override
    public void touchLetterWitch(String str) {
        activity.txt_center.setVisibility(View.VISIBLE);
        activity.txt_center.setText(str);
        // A letter absent from the adapter's map only updates the label, and the list keeps its
        // position.
        if (activity.cityAdapter.letterIndex.containsKey(str)) {
            activity.listView.setSelection((Integer) activity.cityAdapter.letterIndex.get(str));
        }
    }
}
