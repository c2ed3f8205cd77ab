/*
 * Binds ShopActivity's title bar, web view and pull-to-refresh layout by resource id, and sets the
 * three fields back to null on unbind.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShopActivity$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.ShopActivity> {
  @Override
  public void bind(Finder finder, final com.zalremex.ui.activity.ShopActivity target, Object source) {
    View view;
    // findRequiredView fails if the view is absent; the quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131361809, "field 'view_Title'");
    target.view_Title = finder.castView(view, 2131361809, "field 'view_Title'");
    view = finder.findRequiredView(source, 2131362166, "field 'webView'");
    target.webView = finder.castView(view, 2131362166, "field 'webView'");
    view = finder.findRequiredView(source, 2131361854, "field 'refreshView'");
    target.refreshView = finder.castView(view, 2131361854, "field 'refreshView'");
  }

  @Override
  public void unbind(com.zalremex.ui.activity.ShopActivity target) {
    target.view_Title = null;
    target.webView = null;
    target.refreshView = null;
  }
}
