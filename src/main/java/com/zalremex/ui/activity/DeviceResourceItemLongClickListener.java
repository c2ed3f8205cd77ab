/*
 * Long-press handler that puts the resource grid into multiple-choice select mode. It switches the
 * title to the select wording, swaps the back icon for the left text button, turns on adapter edit
 * mode and shows the delete or uninstall controls.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.zalremex.R;

class DeviceResourceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DeviceResourceListActivity activity;

    DeviceResourceItemLongClickListener(DeviceResourceListActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
        // The pressed item itself is not checked here. Selection starts with the taps that follow,
        // which DeviceResourceItemClickListener counts.
        activity.gv_device_resource.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        if (activity.resourceType == 1)
            activity.titleV_top.setTitle(activity.getString(R.string.dc_resource_select_config));
        else
            activity.titleV_top.setTitle(activity.getString(R.string.dc_resource_select_app));
        activity.titleV_top.getIconBackButton().setVisibility(View.GONE);
        activity.titleV_top.getTv_btn_left().setVisibility(View.VISIBLE);
        activity.adapter.setEditMode(true);
        activity.ll_container_resource_controls.setVisibility(View.VISIBLE);
        if (activity.resourceType == 1)
            activity.tv_btn_del_resource.setText(R.string.dc_resource_delete);
        else
            activity.tv_btn_del_resource.setText(R.string.dc_resource_uninstall);
        activity.adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so the grid does not also treat it as an item
        // click.
        return true;
    }
}
