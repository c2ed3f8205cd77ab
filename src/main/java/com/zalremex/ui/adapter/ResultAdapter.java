/*
 * Lists violation history records, one WeizhangResponseHistoryJson per row. getView inflates
 * item_result on every call and ignores convertView. It then fills the time, points-and-fine, area
 * and description text views from the record at that position. Row ids are the positions.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.ixvavo.api.client.json.WeizhangResponseHistoryJson;

import java.util.List;

public class ResultAdapter extends BaseAdapter {

    private List items;
    private Context context;

    public ResultAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list is not null-checked, so the constructor must receive a non-null list. An
        // out-of-range position in getItem throws.
        return this.items.size();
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

        // convertView is replaced on every call, so rows are never reused.
        convertView = View.inflate(context, R.layout.item_result, null);
        WeizhangResponseHistoryJson result = (WeizhangResponseHistoryJson)items.get(position);
        TextView time = (TextView)convertView.findViewById(R.id.tv_time);
        TextView pointAndFine = (TextView)convertView.findViewById(R.id.tv_point_and_fine);
        TextView code = (TextView)convertView.findViewById(R.id.tv_code);
        TextView address = (TextView)convertView.findViewById(R.id.tv_address);
        TextView describe = (TextView)convertView.findViewById(R.id.tv_describe);
        time.setText(result.getOccur_date());
        // A record with fen 3 and money 200 shows as 计3分, 罚200元.
        pointAndFine.setText("计" + result.getFen() + "分, 罚"+ result.getMoney() + "元");
        address.setText(result.getOccur_area());
        describe.setText(result.getInfo());

        return convertView;
    }
}
