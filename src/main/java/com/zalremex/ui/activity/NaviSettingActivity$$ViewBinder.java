/*
 * Finds the view with the given resource id in source and assigns it to
 * NaviSettingActivity.titleview, failing with the field description if the view is missing. unbind
 * clears the field again.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.ui.view.TitleView;

public class NaviSettingActivity$$ViewBinder implements ViewBinder<NaviSettingActivity> {
  @Override public void bind(Finder finder, final NaviSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
  }

  @Override public void unbind(NaviSettingActivity target) {
    target.titleview = null;
  }
}
