/*
 * Adapter that fills a grid from two resources read by position: labels from a string array and
 * top icons from a typed array. getView builds or reuses each cell through a ViewHolder.
 * setMsgIcon changes one flag that controls a dot on a single cell and rebinds the grid only when
 * the flag changes.
 */
package com.zalremex.ui.view.chemi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalremex.R;
import com.zalremex.util.ScreenUtil;

public class ChemiGridViewAdapter extends BaseAdapter {
    private String[] serviceItems;
    private LayoutInflater layoutInflater;
    /**
     * Read by the same position as serviceItems, so the icon array needs an entry for every label.
     */
    private TypedArray icons;
    private Context context;
    private int width;
    /**
     * Controls the dot shown on the fourth cell only.
     */
    private boolean hasMsg = false;

    /**
     * stringId names a string array of labels and intId a typed array of drawables; getCount uses
     * only the label count.
     */
    public ChemiGridViewAdapter(Context context, int stringId, int intId) {
        this.context = context;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        width = ScreenUtil.getScreenWidth(context);
        serviceItems = context.getResources().getStringArray(stringId);
        icons = context.getResources().obtainTypedArray(intId);
    }

    @Override
    public int getCount() {
        return serviceItems.length;
    }

    @Override
    public Object getItem(int position) {
        // 取item

        return serviceItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // A recycled cell already carries its holder as its tag, so lookups run only when a new
        // cell is inflated.
        ViewHolder holder = null;
        if (converView == null) {
            holder = new ViewHolder();
            converView = layoutInflater.inflate(R.layout.service_griditem,
                    null);
            holder.textView = (TextView) converView
                    .findViewById(R.id.service_grid_item_txt);
            holder.point = converView.findViewById(R.id.service_grid_item_point);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();

        }
        // Only position 3, the fourth cell, sets the dot's visibility; other positions leave it as
        // the layout or an earlier binding set it.
        if (position == 3) {
            holder.point.setVisibility(hasMsg ? View.VISIBLE : View.GONE);
        }
        Drawable drawable = icons.getDrawable(position);
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        holder.textView.setText(serviceItems[position]);
        return converView;
    }

    /**
     * The equality check skips notifyDataSetChanged when the state is unchanged, so repeated calls
     * with the same value cost nothing.
     */
    public void setMsgIcon(boolean hasMsg) {
        if (!(this.hasMsg == hasMsg)) {
            this.hasMsg = hasMsg;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        View point;
        TextView textView;
    }

}
