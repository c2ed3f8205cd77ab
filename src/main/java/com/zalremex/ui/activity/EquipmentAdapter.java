/*
 * Fills the equipment list from the activity's parallel deviceNames and deviceIcons lists, one row
 * per name. Rows reuse inflated views through EquipmentViewHolder, and each row gets a new
 * EquipmentItemClickListener carrying its position. Only row 0 shows a binding state, read from
 * the current user's stored MAC address. The bind and unbind runnables change that address before
 * they call notifyDataSetChanged.
 */
package com.zalremex.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.util.StringUtils;

class EquipmentAdapter extends BaseAdapter {
    final MyEquipmentActivity activity;

    EquipmentAdapter(MyEquipmentActivity myEquipmentActivity) {
        this.activity = myEquipmentActivity;
    }

    public int getCount() {
        // A null name list counts as empty and gives zero rows.
        return this.activity.deviceNames != null ? this.activity.deviceNames.size() : 0;
    }

    /**
     * No item objects or ids are exposed; the click listeners work from the position alone.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        EquipmentViewHolder viewHolder;
        // A view is inflated only when none is recycled, and the holder stored as its tag avoids
        // repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new EquipmentViewHolder(this.activity);
            convertView = View.inflate(this.activity, R.layout.item_equipment, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_my_equipment_tv_name);
            viewHolder.status = (TextView) convertView.findViewById(R.id.item_my_equipment_tv_state);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.my_equipment_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EquipmentViewHolder) convertView.getTag();
        }
        viewHolder.title.setText((CharSequence) this.activity.deviceNames.get(position));
        if (position != 0) {
            viewHolder.status.setTextColor(Color.parseColor("#4c4d4c"));
            viewHolder.title.setTextColor(Color.parseColor("#4c4d4c"));
        } else if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
            viewHolder.status.setText("未绑定");
            viewHolder.status.setTextColor(Color.parseColor("#6f736d"));
        } else {
            viewHolder.status.setText("已绑定");
            viewHolder.status.setTextColor(Color.parseColor("#6aff00"));
        }
        // deviceIcons must hold a resource id for every position that deviceNames has, or this get
        // throws.
        viewHolder.icon.setImageResource(((Integer) this.activity.deviceIcons.get(position)).intValue());
        convertView.setOnClickListener(new EquipmentItemClickListener(this, position));
        return convertView;
    }
}
