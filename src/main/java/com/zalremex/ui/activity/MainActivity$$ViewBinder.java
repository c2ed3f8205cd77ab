/*
 * Binds MainActivity's top bar and bottom bar fields to views looked up by resource id in source,
 * and sets both back to null in unbind.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public void bind(final Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so both views must exist in the layout that
    // source holds.
    view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
    view = finder.findRequiredView(source, 2131362077, "field 'main_bottom_view'");
    target.main_bottom_view = finder.castView(view, 2131362077, "field 'main_bottom_view'");
  }

  @Override
  public void unbind(MainActivity target) {
    target.titleV_top = null;
    target.main_bottom_view = null;
  }
}
