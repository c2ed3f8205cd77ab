/*
 * Connects MyInstallOrderListActivity's four view fields to the layout views with the given ids,
 * casting each to its field type: the title bar, the pullable list, the refresh layout and the
 * empty-list image. unbind nulls the same four. Each lookup is required, so a missing view makes
 * bind throw with the quoted field description.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyInstallOrderListActivity$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.MyInstallOrderListActivity> {
  @Override
  public void bind(final Finder finder, final com.zalremex.ui.activity.MyInstallOrderListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362057, "field 'install_order_list'");
    target.install_order_list = finder.castView(view, 2131362057, "field 'install_order_list'");
    view = finder.findRequiredView(source, 2131361854, "field 'refresh_view'");
    target.refresh_view = finder.castView(view, 2131361854, "field 'refresh_view'");
    view = finder.findRequiredView(source, 2131361894, "field 'img_no_order'");
    target.img_no_order = finder.castView(view, 2131361894, "field 'img_no_order'");
  }

  @Override
  public void unbind(com.zalremex.ui.activity.MyInstallOrderListActivity target) {
    target.titleview = null;
    target.install_order_list = null;
    target.refresh_view = null;
    target.img_no_order = null;
  }
}
