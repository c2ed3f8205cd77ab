/*
 * Attaches CityListActivity's title view and list view: bind finds each by integer ID in source,
 * requiring it to exist and casting it to the field type, and unbind clears both fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CityListActivity$$ViewBinder implements ViewBinder<CityListActivity> {
  @Override public void bind(final Finder finder, final CityListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361880, "field 'lv1ist'");
    target.listView = finder.castView(view, 2131361880, "field 'lv1ist'");
  }

  @Override public void unbind(CityListActivity target) {
    target.titleview = null;
    target.listView = null;
  }
}
