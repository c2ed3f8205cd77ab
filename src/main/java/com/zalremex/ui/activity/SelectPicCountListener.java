/*
 * Updates the done button whenever the picture selection changes. A positive count shows
 * 完成(count/max) with white text and the active background. Zero or less shows plain 完成 with
 * translucent text and the normal background.
 */
package com.zalremex.ui.activity;

import android.graphics.Color;

import com.zalremex.R;
import com.zalremex.ui.adapter.SelectionCallback;

class SelectPicCountListener implements SelectionCallback {

    final SelectPicActivity activity;

    SelectPicCountListener(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int count) {
        if(count > 0) {
            // With 2 pictures chosen out of 9 allowed, the label reads 完成(2/9).
            activity.doneButton.setText("完成(" + count + "/" + activity.maxCount + ")");
            activity.doneButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.doneButton.setBackgroundResource(R.drawable.pic_done_drawable);
        }else {
            activity.doneButton.setText("完成");
            activity.doneButton.setTextColor(Color.parseColor("#5FFFFFFF"));
            activity.doneButton.setBackgroundResource(R.drawable.pic_done_normal);
        }
    }
}
