/*
 * Binds AddressInfo records to status rows. Each row gets a header built from a format string and
 * the order id, a state label chosen by IssueStatusParser, a fixed action text, and a footer built
 * from the set time. Row views are inflated only when no recycled view is given, and they are
 * cached in a StatusViewHolder tag. A null list counts as empty.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.model.AddressInfo;
import com.zalremex.model.IssueStatusParser;

import java.util.List;

/**
 * Shows AddressInfo rows with an order-number header, parsed state label, fixed action text and
 * set (appointment) time.
 */
public class StatusListAdapter extends BaseAdapter {
    private final Context context;
    private List items;

    public StatusListAdapter(Context context, List orders) {
        this.context = context;
        this.items = orders;
    }

    public AddressInfo getOrder(int position) {
        // Returns null for a null or empty list; for a non-empty list the position must be in
        // range.
        return (items != null && items.size() > 0) ? (AddressInfo) items.get(position) : null;
    }

    @Override
    public int getCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatusViewHolder holder = null;
        AddressInfo addressInfo = getOrder(position);
        if (convertView == null) {
            holder = new StatusViewHolder(this);
            convertView = View.inflate(this.context, R.layout.item_address_status, null);
            holder.headerView = (TextView) convertView.findViewById(R.id.address_label);
            holder.statusView = (TextView) convertView.findViewById(R.id.status_label);
            holder.iconView = (ImageView) convertView.findViewById(R.id.issue_icon);
            holder.actionView = (TextView) convertView.findViewById(R.id.button_view);
            holder.footerView = (TextView) convertView.findViewById(R.id.currentaddess_view);
            convertView.setTag(holder);
        } else {
            holder = (StatusViewHolder) convertView.getTag();
        }

        // getString with arguments puts the order id into the default_address format string.
        holder.headerView.setText(context.getResources().getString(R.string.default_address, addressInfo.getPreSetterOrderId()));
        int parsedStatus = IssueStatusParser.parseStatus(addressInfo.getState());
        // A non-negative result indexes the label array, e.g. a parsed 2 shows the array's third
        // entry; a negative result falls back to a fixed label.
        if (parsedStatus > -1) {
            String[] olStatusArray = context.getResources().getStringArray(R.array.label_textarray);
            if (olStatusArray != null && olStatusArray.length > 0) {
                holder.statusView.setText(olStatusArray[parsedStatus]);
            }
        } else {
            holder.statusView.setText("未知状态");
        }
        // The action text is the same for every row.
        holder.actionView.setText(context.getString(R.string.bonus_pay_text));
        // The set time fills the current_address format string.
        holder.footerView.setText(context.getResources().getString(R.string.current_address, addressInfo.getSetTime()));
        return convertView;
    }
}
