/*
 * Item-click handler for the resource grid in multiple-choice mode. After each tap it relabels the
 * delete button with the checked count. When the count drops to zero it leaves select mode,
 * restoring the normal title, the back icon and the hidden controls.
 * DeviceResourceItemLongClickListener enters the mode that this listener leaves.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.zalremex.R;

class DeviceResourceItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceResourceListActivity activity;

    DeviceResourceItemClickListener(DeviceResourceListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Outside select mode taps do nothing here.
        if (activity.gv_device_resource.getChoiceMode() != AbsListView.CHOICE_MODE_MULTIPLE) {
            return;
        } else {
            // The adapter is notified before the count is read, so the grid is redrawn after every
            // tap.
            activity.adapter.notifyDataSetChanged();
            // In multiple-choice mode each tap toggles an item. For example, taps on three
            // different items give 3, and tapping one of them again gives 2.
            int j = activity.gv_device_resource.getCheckedItemCount();
            // At zero this undoes each change the long-press listener made: title, back icon, left
            // text button, adapter edit mode, controls and button text. resourceType 1 picks the
            // config strings, and any other value picks the app strings.
            if (j == 0) {
                if (activity.resourceType == 1)
                    activity.titleV_top.setTitle(activity.getString(R.string.dc_resource_config));
                else
                    activity.titleV_top.setTitle(activity.getString(R.string.dc_resource_app));
                activity.titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
                activity.titleV_top.getTv_btn_left().setVisibility(View.GONE);
                activity.adapter.setEditMode(false);
                activity.ll_container_resource_controls.setVisibility(View.GONE);
                if (activity.resourceType == 1)
                    activity.tv_btn_del_resource.setText(activity.getString(R.string.dc_resource_delete));
                else
                    activity.tv_btn_del_resource.setText(activity.getString(R.string.dc_resource_uninstall));
                // Later taps then return early above.
                activity.gv_device_resource.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
            } else if (activity.resourceType == 1)
                activity.tv_btn_del_resource.setText(activity.getString(R.string.dc_resource_delete_count, new Object[]{
                        Integer.valueOf(j)
                }));
            else
                activity.tv_btn_del_resource.setText(activity.getString(R.string.dc_resource_uninstall_count, new Object[]{
                        Integer.valueOf(j)
                }));
        }
    }
}
