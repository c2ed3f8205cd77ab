/*
 * Fills the five view fields of DeviceOrderActivity from the layout held by source, and clears
 * them again in unbind. bind calls findRequiredView and then castView for each field. A missing
 * id, or a view of the wrong type, therefore fails at bind time with the quoted field name in the
 * message, rather than showing up later as a null field.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

public class DeviceOrderActivity$$ViewBinder implements ViewBinder<DeviceOrderActivity> {
  @Override public void bind(Finder finder, final DeviceOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.titleview, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.orderList, "field 'orderList'");
    target.orderList = finder.castView(view, R.id.orderList, "field 'orderList'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh_view'");
    target.refresh_view = finder.castView(view, R.id.refresh_view, "field 'refresh_view'");
    view = finder.findRequiredView(source, R.id.img_no_order, "field 'img_no_order'");
    target.img_no_order = finder.castView(view, R.id.img_no_order, "field 'img_no_order'");
    view = finder.findRequiredView(source, R.id.freeInstall, "field 'freeInstall'");
    target.freeInstall = finder.castView(view, R.id.freeInstall, "field 'freeInstall'");
  }

  /**
   * Setting the fields to null drops the activity's references to its views once they are no
   * longer needed.
   */
  @Override public void unbind(DeviceOrderActivity target) {
    target.titleview = null;
    target.orderList = null;
    target.refresh_view = null;
    target.img_no_order = null;
    target.freeInstall = null;
  }
}
