/*
 * Shows a grid of device resources. It is titled as auxiliary config files or as apps, depending
 * on the RESOURCE_TYPE intent extra. initViews reads that type first, and the title and the
 * download button text both branch on it. It then fills the grid with five fixed ApiResult items.
 * Item taps, long presses, select-all and the two bottom buttons go to listener objects that
 * receive this activity. initData does nothing.
 */
package com.zalremex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.ApiResult;
import com.zalremex.ui.adapter.GridItemAdapter;
import com.zalremex.ui.view.chemi.TopView;

import java.util.ArrayList;

public class DeviceResourceListActivity extends BaseSwipeActivity {

    @Bind(R.id.titleV_top)
    TopView titleV_top;
    @Bind(R.id.gv_device_resource)
    GridView gv_device_resource;
    @Bind(R.id.ll_container_resource_controls)
    LinearLayout ll_container_resource_controls;
    @Bind(R.id.tv_btn_download_resource)
    TextView tv_btn_download_resource;
    @Bind(R.id.tv_btn_del_resource)
    TextView tv_btn_del_resource;

    GridItemAdapter adapter;
    ArrayList resources;
    /**
     * initViews branches on this value, after taking it from the intent.
     */
    int resourceType = 1;  // 默认为辅助配置文件：＝1； =0 APP

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_resource_list;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A missing extra gives 1, and with no intent the field keeps its default of 1. Any value
        // other than 1 selects the app texts.
        if (intent != null)
            resourceType = intent.getIntExtra("RESOURCE_TYPE", 1);
        titleV_top.getUserImageView().setVisibility(View.GONE);
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
        // The left button gets its select-all text, color and listener but starts hidden.
        titleV_top.getTv_btn_left().setVisibility(View.GONE);
        titleV_top.getTv_btn_left().setText(R.string.btn_resource_all_selected);
        titleV_top.getTv_btn_left().setTextColor(getResources().getColor(R.color.blue));
        titleV_top.getTv_btn_left().setOnClickListener(new DeviceResourceSelectAllClickListener(this));
        if (resourceType == 1)
            titleV_top.setTitle(getString(R.string.home_device_assistanceconfig));
        else
            titleV_top.setTitle(getString(R.string.home_device_app));
        // The right button shows the edit label. No click listener is attached to it here.
        titleV_top.getRightTxtButton().setVisibility(View.VISIBLE);
        titleV_top.getRightTxtButton().setText(R.string.btn_resource_edit);
        titleV_top.getRightTxtButton().setTextColor(getResources().getColor(R.color.blue));
        if (resourceType == 1)
            tv_btn_download_resource.setText(R.string.btn_resource_download);
        else
            tv_btn_download_resource.setText(R.string.btn_resource_update);
        // Five fixed entries, each with the flag false, a second value of 0 or 1, and labels "1"
        // to "5".
        resources = new ArrayList();
        resources.add(new ApiResult(false, 0, "1"));
        resources.add(new ApiResult(false, 1, "2"));
        resources.add(new ApiResult(false, 0, "3"));
        resources.add(new ApiResult(false, 0, "4"));
        resources.add(new ApiResult(false, 1, "5"));
        // The adapter also receives the grid itself, along with the item list.
        adapter = new GridItemAdapter(getApplicationContext(), resources, gv_device_resource);
        gv_device_resource.setAdapter(adapter);
        // Taps check nothing until a long press turns on multiple choice (select mode). The
        // download and delete buttons act on that selection.
        gv_device_resource.setChoiceMode(GridView.CHOICE_MODE_NONE);
        gv_device_resource.setOnItemClickListener(new DeviceResourceItemClickListener(this));
        gv_device_resource.setOnItemLongClickListener(new DeviceResourceItemLongClickListener(this));
        // The download-or-update button and the delete button each get their own listener, built
        // with this activity.
        tv_btn_download_resource.setOnClickListener(new DeviceResourceFirstEmptyClickListener(this));
        tv_btn_del_resource.setOnClickListener(new DeviceResourceSecondEmptyClickListener(this));
    }

    @Override
    protected void initData() {

    }
}
