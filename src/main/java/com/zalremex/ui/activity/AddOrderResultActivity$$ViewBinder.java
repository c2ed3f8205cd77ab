/*
 * Fills AddOrderResultActivity's five view fields from a source by integer id and clears them on
 * release. Each lookup carries the field's name, so a missing or mistyped view is reported against
 * that field.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class AddOrderResultActivity$$ViewBinder implements ViewBinder<AddOrderResultActivity> {
  /**
   * freeInstall is looked up last even though its id is the lowest. This is fine because each
   * lookup is independent.
   */
  public void bind(final ButterKnife.Finder finder, final AddOrderResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361820, "field 'tv_go_home_service'");
    target.tv_go_home_service = finder.castView(view, 2131361820, "field 'tv_go_home_service'");
    view = finder.findRequiredView(source, 2131361821, "field 'tv_keep_phone_open'");
    target.tv_keep_phone_open = finder.castView(view, 2131361821, "field 'tv_keep_phone_open'");
    view = finder.findRequiredView(source, 2131361822, "field 'orderList'");
    target.orderList = finder.castView(view, 2131361822, "field 'orderList'");
    view = finder.findRequiredView(source, 2131361819, "field 'freeInstall'");
    target.freeInstall = finder.castView(view, 2131361819, "field 'freeInstall'");
  }

  /**
   * Must null the same fields that bind assigns, so that no field keeps a view after release.
   */
  public void unbind(AddOrderResultActivity target) {
    target.titleview = null;
    target.tv_go_home_service = null;
    target.tv_keep_phone_open = null;
    target.orderList = null;
    target.freeInstall = null;
  }
}
