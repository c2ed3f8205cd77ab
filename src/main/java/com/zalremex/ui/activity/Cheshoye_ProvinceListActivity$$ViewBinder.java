/*
 * Binds and releases the two views that Cheshoye_ProvinceListActivity uses: bind looks up each
 * required view by integer ID in source and casts it into the matching target field, and unbind
 * nulls both fields so the activity no longer holds its views.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class Cheshoye_ProvinceListActivity$$ViewBinder implements ViewBinder<Cheshoye_ProvinceListActivity> {
  @Override public void bind(final Finder finder, final Cheshoye_ProvinceListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361880, "field 'lv1ist'");
    target.listView = finder.castView(view, 2131361880, "field 'lv1ist'");
  }

  @Override public void unbind(Cheshoye_ProvinceListActivity target) {
    target.titleview = null;
    target.listView = null;
  }
}
