/*
 * Connects the resource screen's five view fields to views in the given source by resource id: the
 * top bar, the resource grid, the control container and the download and delete buttons. Each
 * field is located with findRequiredView and converted with castView to its declared type. A
 * missing view makes ButterKnife fail with the quoted field name. unbind later sets every one of
 * these fields back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalremex.R;

public class DeviceResourceListActivity$$ViewBinder<T extends DeviceResourceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleV_top, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, R.id.titleV_top, "field 'titleV_top'");
    view = finder.findRequiredView(source, R.id.gv_device_resource, "field 'gv_device_resource'");
    target.gv_device_resource = finder.castView(view, R.id.gv_device_resource, "field 'gv_device_resource'");
    view = finder.findRequiredView(source, R.id.ll_container_resource_controls, "field 'll_container_resource_controls'");
    target.ll_container_resource_controls = finder.castView(view, R.id.ll_container_resource_controls, "field 'll_container_resource_controls'");
    view = finder.findRequiredView(source, R.id.tv_btn_download_resource, "field 'tv_btn_download_resource'");
    target.tv_btn_download_resource = finder.castView(view, R.id.tv_btn_download_resource, "field 'tv_btn_download_resource'");
    view = finder.findRequiredView(source, R.id.tv_btn_del_resource, "field 'tv_btn_del_resource'");
    target.tv_btn_del_resource = finder.castView(view, R.id.tv_btn_del_resource, "field 'tv_btn_del_resource'");
  }

  /**
   * Clears exactly the fields bind filled, so no view reference outlives the binding.
   */
  @Override public void unbind(T target) {
    target.titleV_top = null;
    target.gv_device_resource = null;
    target.ll_container_resource_controls = null;
    target.tv_btn_download_resource = null;
    target.tv_btn_del_resource = null;
  }
}
