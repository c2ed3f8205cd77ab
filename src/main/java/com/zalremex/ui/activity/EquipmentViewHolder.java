/*
 * Holds the name, status and icon views of one equipment row, so EquipmentAdapter can refill a
 * recycled view without looking them up again.
 */
package com.zalremex.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class EquipmentViewHolder {
    final MyEquipmentActivity activity;
    ImageView icon;
    TextView status;
    TextView title;

    EquipmentViewHolder(MyEquipmentActivity myEquipmentActivity) {
        this.activity = myEquipmentActivity;
    }
}
