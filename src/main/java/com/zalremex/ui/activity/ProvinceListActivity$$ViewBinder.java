/*
 * Binds ProvinceListActivity's title view and list view to its titleview and lv1ist fields by
 * resource id, and nulls both in unbind.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.ui.view.TitleView;

public class ProvinceListActivity$$ViewBinder implements ViewBinder<ProvinceListActivity> {
  /**
   * Each findRequiredView call throws if the layout lacks the id; castView then converts the view
   * to the field's type.
   */
  @Override public void bind(final Finder finder, final ProvinceListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361880, "field 'lv1ist'");
    target.lv1ist = finder.castView(view, 2131361880, "field 'lv1ist'");
  }

  /**
   * Clears the two fields bind set, so the activity drops its view references.
   */
  @Override public void unbind(ProvinceListActivity target) {
    target.titleview = null;
    target.lv1ist = null;
  }
}
