/*
 * Select-all button that checks every grid item and then labels the delete or uninstall button
 * with the resulting count.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.R;

class DeviceResourceSelectAllClickListener implements View.OnClickListener {
    final DeviceResourceListActivity activity;

    DeviceResourceSelectAllClickListener(DeviceResourceListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // setItemChecked has no effect in CHOICE_MODE_NONE, so this relies on a long press having
        // already switched the grid to multiple-choice mode. In that mode, 12 items give a count
        // of 12.
        for (int i = 0; i < activity.gv_device_resource.getCount(); i++)
            activity.gv_device_resource.setItemChecked(i, true);

        int j = activity.gv_device_resource.getCheckedItemCount();
        if (activity.resourceType == 1)
            activity.tv_btn_del_resource.setText(activity.getString(R.string.dc_resource_delete_count, new Object[]{
                    Integer.valueOf(j)
            }));
        else
            activity.tv_btn_del_resource.setText(activity.getString(R.string.dc_resource_uninstall_count, new Object[]{
                    Integer.valueOf(j)
            }));
    }
}
