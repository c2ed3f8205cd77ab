/*
 * Binds a list of ApiResult entries to grid cells. A cell layout is inflated only when no recycled
 * view is given, and its child views are cached in a GridViewHolder stored as the view's tag. Each
 * bind sizes the icon to a third of the screen width, then sets the check mark, shows or hides it
 * by the edit-mode flag, and sets the status text and success icon from the result code. The
 * grid's own checked state, read through updateSelection, is applied last on every bind.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.model.ApiResult;

import java.util.ArrayList;

public class GridItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Read only while binding, so a change shows once rows are next bound; setEditMode itself does
     * not notify the adapter.
     */
    private boolean editMode = false;
    /**
     * Supplies the checked state that updateSelection reads for each position.
     */
    private GridView gridView;

    public GridItemAdapter(Context context, ArrayList apiResults, GridView gridView) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = apiResults;
        this.gridView = gridView;
    }

    public ApiResult getEntry(int position) {
        return (ApiResult) items.get(position);
    }

    public void updateSelection(int position, GridViewHolder gridViewHolder) {
        // Copies the GridView's choice-mode state onto the check mark, so a recycled cell always
        // reflects the position it now shows.
        if (gridView.isItemChecked(position)) {
            gridViewHolder.checkView.setSelected(true);

        } else {
            gridViewHolder.checkView.setSelected(false);
        }

    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder gridViewHolder = null;
        ApiResult apiResult = null;
        if (convertView == null) {
            gridViewHolder = new GridViewHolder(this);
            convertView = inflater.inflate(R.layout.item_gridview_photo, null);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.icon_view);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            // Height is a third of the screen width, e.g. 1080 / 3 = 360 pixels; integer division
            // drops any remainder.
            params.height = AppConfig.screenWidth / 3;
            iconView.setLayoutParams(params);

            gridViewHolder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            gridViewHolder.statusView = (TextView) convertView.findViewById(R.id.status_view);
            gridViewHolder.iconView = (ImageView) convertView.findViewById(R.id.success_icon);
            gridViewHolder.checkView = (ImageView) convertView.findViewById(R.id.check_view);
            TextView extraView = (TextView) convertView.findViewById(R.id.extra_view);
            // the extra slot shares the status text view
            gridViewHolder.extraView = gridViewHolder.statusView;
            // With the tag stored, later calls that pass this convertView skip inflation and the
            // lookups.
            convertView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }
        apiResult = getEntry(position);
        // updateSelection runs later in this method and sets the same flag from the grid's checked
        // state, so that state is what remains.
        if (apiResult.isSuccess()) {
            gridViewHolder.checkView.setSelected(true);
        } else {
            gridViewHolder.checkView.setSelected(false);
        }
        if (editMode) {
            gridViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            gridViewHolder.checkView.setVisibility(View.GONE);
        }
        // Code 1 shows the success icon with an empty status; any other code shows the uploading
        // text and hides the icon.
        if (apiResult.getCode() == 1) {
            gridViewHolder.statusView.setText("");
            gridViewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            gridViewHolder.statusView.setText(R.string.photo_uploading_text);
            gridViewHolder.iconView.setVisibility(View.GONE);
        }
        updateSelection(position, gridViewHolder);
        return convertView;
    }
}
