/*
 * Binds each Settings contact to an adapter_sos_item row with name, phone and the same red icons
 * that SOSActivity's fixed entries use, so custom and fixed entries look alike. Rows are reused
 * without a holder, so three findViewById calls run on every bind.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.Settings;

import java.util.ArrayList;

/**
 * Rows of the user's own SOS contacts (Settings); the icon shows whether the contact is selected
 * (sosEnter "1").
 */
public class SosNumberAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList items;

    public SosNumberAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_sos_item, null);
        }
        // Each element must be a Settings. The icon test is written as "1".equals, so a null
        // sosEnter shows the default icon rather than throwing, as does any value other than "1".
        Settings contact = (Settings) items.get(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(contact.getName());
        ((TextView) convertView.findViewById(R.id.txt_phone)).setText(contact.getPhone());
        ((ImageView) convertView.findViewById(R.id.img)).setImageResource("1".equals(contact.getSosEnter())
                ? R.drawable.icon_sos_red_selected : R.drawable.icon_sos_red_default);
        return convertView;
    }
}
