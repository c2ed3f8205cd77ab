/*
 * Attaches DeviceInfoCheckActivity's header view, its video and picture containers, and its format
 * and firmware-upgrade rows: bind looks up each view by integer ID in source, requiring it to
 * exist and casting it to the field's declared type, and unbind sets all five fields back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DeviceInfoCheckActivity$$ViewBinder implements ViewBinder<DeviceInfoCheckActivity> {
  /**
   * Each lookup and cast receives the same ID and a field label, so a missing view or a type
   * mismatch names the field it was meant for.
   */
  @Override public void bind(final Finder finder, final DeviceInfoCheckActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
    view = finder.findRequiredView(source, 2131361884, "field 'll_container_video'");
    target.ll_container_video = finder.castView(view, 2131361884, "field 'll_container_video'");
    view = finder.findRequiredView(source, 2131361886, "field 'll_container_pic'");
    target.ll_container_pic = finder.castView(view, 2131361886, "field 'll_container_pic'");
    view = finder.findRequiredView(source, 2131361888, "field 'rl_item_format'");
    target.rl_item_format = finder.castView(view, 2131361888, "field 'rl_item_format'");
    view = finder.findRequiredView(source, 2131361889, "field 'rl_fire_ware_upgrade'");
    target.rl_fire_ware_upgrade = finder.castView(view, 2131361889, "field 'rl_fire_ware_upgrade'");
  }

  @Override public void unbind(DeviceInfoCheckActivity target) {
    target.titleV_top = null;
    target.ll_container_video = null;
    target.ll_container_pic = null;
    target.rl_item_format = null;
    target.rl_fire_ware_upgrade = null;
  }
}
