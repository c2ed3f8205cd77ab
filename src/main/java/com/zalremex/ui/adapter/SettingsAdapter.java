/*
 * Shows a list of Settings entries, each with a name, a formatted phone number and a check icon.
 * getView reuses convertView through a SettingsViewHolder and inflates item_settings only when no
 * view is given. It then reads the Settings at the position to fill all three views.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.Settings;

import java.util.ArrayList;

/**
 * 配置信息适配器.
 */
public class SettingsAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    public SettingsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Get ListView Size
     */
    @Override
    public int getCount() {
        // The list must not be null, because the count and items come straight from it. Row ids
        // are the positions.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Initialization ListView Content
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SettingsViewHolder holder;

        if (convertView == null) {
            holder = new SettingsViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_settings, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.nameView);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.phoneView);

            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.statusIcon);
            convertView.setTag(holder);
        } else {
            // A recycled row has all three views rewritten below, so nothing from its previous
            // item remains.
            holder = (SettingsViewHolder) convertView.getTag();
        }

        // Adding "" makes a null name show as "null".
        holder.nameView.setText(((Settings) items.get(position)).getName()
                + "");
        // A phone longer than 10 characters is split 3-4-4 from its first 11, so abcdefghijk
        // becomes abc-defg-hijk, and any characters after the eleventh are dropped.
        if (((Settings) items.get(position)).getPhone() != null
                && ((Settings) items.get(position)).getPhone().length() > 10) {
            holder.phoneView.setText(((Settings) items.get(position))
                    .getPhone().substring(0, 3)
                    + "-"
                    + ((Settings) items.get(position)).getPhone().substring(3,
                            7)
                    + "-"
                    + ((Settings) items.get(position)).getPhone().substring(7,
                            11));
        } else {
            // A null phone, or one of ten characters or fewer, is shown unformatted, and null
            // appears as "null".
            holder.phoneView.setText(((Settings) items.get(position))
                    .getPhone() + "");
        }
        // The icon is on only when sosEnter is exactly the string "1". null, "0" or "true" all
        // show the off icon.
        if (((Settings) items.get(position)).getSosEnter() != null
                && ((Settings) items.get(position)).getSosEnter()
                        .equals("1")) {
            holder.statusIcon.setImageResource(R.drawable.ic_check_on);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_check_off);
        }
        return convertView;
    }
}
