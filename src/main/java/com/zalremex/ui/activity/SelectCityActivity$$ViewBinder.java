/*
 * Connects SelectCityActivity's six view fields to its layout. bind finds each required view in
 * source by resource id, casts it to the field's type and assigns it. unbind sets the same six
 * fields back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectCityActivity$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.SelectCityActivity> {
  /**
   * Each field uses the same id for both findRequiredView and castView. The quoted field name is
   * what gets reported when findRequiredView fails because the view is absent.
   */
  @Override public void bind(Finder finder, final com.zalremex.ui.activity.SelectCityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleView'");
    target.titleView = finder.castView(view, 2131361809, "field 'titleView'");
    view = finder.findRequiredView(source, 2131362173, "field 'edit_search'");
    target.edit_search = finder.castView(view, 2131362173, "field 'edit_search'");
    view = finder.findRequiredView(source, 2131362174, "field 'txt_location'");
    target.txt_location = finder.castView(view, 2131362174, "field 'txt_location'");
    view = finder.findRequiredView(source, 2131362170, "field 'listView'");
    target.listView = finder.castView(view, 2131362170, "field 'listView'");
    view = finder.findRequiredView(source, 2131362171, "field 'letterIndexView'");
    target.letterIndexView = finder.castView(view, 2131362171, "field 'letterIndexView'");
    view = finder.findRequiredView(source, 2131362172, "field 'txt_center'");
    target.txt_center = finder.castView(view, 2131362172, "field 'txt_center'");
  }

  /**
   * After this the activity's fields no longer refer to the views, so any later use of them meets
   * null.
   */
  @Override public void unbind(com.zalremex.ui.activity.SelectCityActivity target) {
    target.titleView = null;
    target.edit_search = null;
    target.txt_location = null;
    target.listView = null;
    target.letterIndexView = null;
    target.txt_center = null;
  }
}
