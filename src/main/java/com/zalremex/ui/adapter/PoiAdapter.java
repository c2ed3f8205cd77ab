/*
 * Renders AMap PoiItem search results in gn_item rows with icon, title, address, telephone and
 * distance. A row's views are found once and kept in a PoiViewHolder in the view tag. Every field
 * is read back through getPoiAt, which getItem also uses, so all item access goes through one
 * cast.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zalremex.R;

import java.util.ArrayList;

/**
 * 地址适配器
 *
 */
public class PoiAdapter extends BaseAdapter {

    /**
     * Only used to get the layout inflater and the poi_inter string.
     */
    private Context context;
    /**
     * The constructor replaces this list, so a null argument leaves items null and getCount
     * throws.
     */
    private ArrayList items = new ArrayList();

    public PoiAdapter(Context inContext, ArrayList poiItems) {
        this.context = inContext;
        this.items = poiItems;
    }
    
    /**
     * Items must be PoiItem, and an out-of-range position throws.
     */
    public PoiItem getPoiAt(int position) {
        return (PoiItem)items.get(position);
    }
            
    @Override
    public int getCount() {
        // No method here replaces or edits the list, so the rows follow whatever the list passed
        // in holds.
        return this.items.size();
    }
    @Override
    public Object getItem(int position) {
        return getPoiAt(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder;
        if (convertView == null) {
            holder = new PoiViewHolder(this);
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params on gn_item's root are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.gn_item, null);
            holder.iconView = (ImageView)convertView
                    .findViewById(R.id.iv_icon);
            holder.titleView = (TextView)convertView
                    .findViewById(R.id.tv_title);
            holder.snippetView = (TextView)convertView.findViewById(R.id.tv_snippet);
            holder.telView = (TextView)convertView
                    .findViewById(R.id.tv_telephone);
            holder.distanceView = (TextView)convertView
                    .findViewById(R.id.tv_distance);

            convertView.setTag(holder);
        } else {
            holder = (PoiViewHolder)convertView.getTag();
        }
        // Even rows get ico_center and odd rows get ico_near, by position alone.
        if (position % 2 == 0) {
            // Example: positions 0, 1 and 2 show ico_center, ico_near and ico_center.
            holder.iconView.setImageResource(R.drawable.ico_center);
        } else {
            holder.iconView.setImageResource(R.drawable.ico_near);
        }
        // getPoiAt runs once per field, which makes five lookups and casts per bind.
        holder.titleView.setText(getPoiAt(position).getTitle());    
        
        // AdName and snippet are joined with no separator, and getAdName must not be null for
        // concat.
        String strAddress = getPoiAt(position).getAdName().concat(getPoiAt(position).getSnippet());
        
        holder.snippetView.setText(strAddress);       
        // A null or empty telephone leaves the field blank.
        String strTel = getPoiAt(position).getTel();
        holder.telView.setText(strTel);
        // The distance is formatted through the poi_inter string resource.
        String strDistance = context.getResources().getString(
                R.string.poi_inter, getPoiAt(position).getDistance());
        // getDistance is the format argument, so poi_inter alone decides how the distance reads.
        holder.distanceView.setText(strDistance);

        return convertView;
    }

}
