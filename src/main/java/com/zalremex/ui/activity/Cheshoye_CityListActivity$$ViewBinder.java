/*
 * Looks up the title view and the list view of a Cheshoye_CityListActivity by id, casts them and
 * stores them in titleview and lv1ist. unbind nulls both fields again.
 */
package com.zalremex.ui.activity;

import android.view.View;

public class Cheshoye_CityListActivity$$ViewBinder<T extends com.zalremex.ui.activity.Cheshoye_CityListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361880, "field 'lv1ist'");
    target.lv1ist = finder.castView(view, 2131361880, "field 'lv1ist'");
  }

  @Override public void unbind(T target) {
    target.titleview = null;
    target.lv1ist = null;
  }
}
