/*
 * Adapter for MyCarActivity's car-info list: each row's title is a label and its text is carInfo's
 * attribute for that label. getView reads editMode, fieldTypes and carInfo from the activity on
 * every call, so notifying the adapter after changing them redraws the list with the new state.
 * getItem and getItemId return null and 0, so callers must work from the position and the
 * activity's arrays.
 */
package com.zalremex.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalremex.ui.view.TableRowView;
import com.zalremex.util.StringUtils;

/**
 * Builds one row per label. carInfoLabels and fieldTypes are read at the same position, so fieldTypes
 * must be at least as long as carInfoLabels.
 */
class MyCarAdapter extends BaseAdapter {
    final MyCarActivity activity;

    MyCarAdapter(MyCarActivity myCarActivity) {
        this.activity = myCarActivity;
    }

    public int getCount() {
        // A null carInfoLabels array gives an empty list.
        return this.activity.carInfoLabels != null ? this.activity.carInfoLabels.length : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call, so no state carries over from a previous position.
        TableRowView tableRowView = new TableRowView(this.activity);
        // Every lookup below keys carInfo by this label, so the label text must match carInfo's
        // attribute names.
        tableRowView.setTitle(this.activity.carInfoLabels[position]);
        // An empty value gets a placeholder: blank for type 0 items, "请输入" for all others. Either
        // way it is shown in the highlight colour.
        if (StringUtils.isEmptyOrNull(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]))) {
            if (this.activity.fieldTypes[position] == 0) {
                tableRowView.mTvContent.setText("");
            } else {
                tableRowView.mTvContent.setText("请输入");
            }
            tableRowView.mTvContent.setTextColor(Color.parseColor("#04d151"));
        } else {
            tableRowView.mTvContent.setTextColor(Color.parseColor("#202020"));
        }
        // In editMode 0 the rows are display-only. In any other mode they show the arrow and take
        // clicks.
        if (this.activity.editMode == 0) {
            tableRowView.setShow(0);
            // The raw value is shown first; for the plate number the next step overwrites it with
            // the masked form from maskPlateNumberOf.
            tableRowView.setContent(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]));
            if ("车牌号".equals(this.activity.carInfoLabels[position]) && !StringUtils.isEmptyOrNull(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]))) {
                tableRowView.setContent(MyCarActivity.maskPlateNumberOf(this.activity, this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position])));
            }
            // This check runs after setContent, so it catches values that came out empty. Those
            // show "未设置" in grey.
            if (TextUtils.isEmpty(tableRowView.mTvContent.getText())) {
                tableRowView.mTvContent.setText("未设置");
                tableRowView.mTvContent.setTextColor(Color.parseColor("#7d7d7d"));
            }
        } else {
            tableRowView.setShow(1);
            if (this.activity.fieldTypes[position] == 0) {
                // Type 0 rows hide the arrow but still get the click listener below, so they still
                // respond to taps.
                tableRowView.setArrowVisibility(View.GONE);
            }
            // Each row gets its own listener holding this adapter and that row's position.
            tableRowView.setOnClickListener(new CarInfoItemClickListener(this, position));
        }
        // The final text only replaces the placeholder when a value exists. Displacement gets a
        // unit suffix, e.g. "1600" shows "1600cc". The plate number is shown formatted, and any
        // other value is shown as stored.
        if ("发动机排量".equals(this.activity.carInfoLabels[position]) && !StringUtils.isEmptyOrNull(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]))) {
            // This runs in both modes, so in display mode a displacement row first shows the raw
            // value through setContent and is then overwritten with the cc form.
            tableRowView.mTvContent.setText(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]) + "cc");
        } else if ("车牌号".equals(this.activity.carInfoLabels[position]) && !StringUtils.isEmptyOrNull(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]))) {
            // In display mode this repeats the masking already done above; in edit mode it is the
            // only place the plate is masked.
            tableRowView.setContent(MyCarActivity.maskPlateNumberOf(this.activity, this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position])));
        } else if (!TextUtils.isEmpty(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]))) {
            tableRowView.mTvContent.setText(this.activity.carInfo.getAttribute(this.activity.carInfoLabels[position]));
        }
        return tableRowView;
    }
}
