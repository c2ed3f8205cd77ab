/*
 * Binds the title bar and the progress bar of FirmWareUpdateActivity as required views by resource
 * id, and unbind sets both back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FirmWareUpdateActivity$$ViewBinder implements ViewBinder<FirmWareUpdateActivity> {
  @Override public void bind(final Finder finder, final FirmWareUpdateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
    view = finder.findRequiredView(source, 2131361998, "field 'pb_fire_ware_update'");
    target.pb_fire_ware_update = finder.castView(view, 2131361998, "field 'pb_fire_ware_update'");
  }

  @Override public void unbind(FirmWareUpdateActivity target) {
    target.titleV_top = null;
    target.pb_fire_ware_update = null;
  }
}
