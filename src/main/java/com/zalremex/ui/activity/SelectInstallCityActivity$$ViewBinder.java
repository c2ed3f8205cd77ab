/*
 * Connects SelectInstallCityActivity's four view fields to its layout. bind finds each required
 * view in source by resource id, casts it to the field's type and assigns it. unbind sets the same
 * four fields back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectInstallCityActivity$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.SelectInstallCityActivity> {
  /**
   * The id given to castView matches the one just looked up. The quoted name identifies the field
   * when findRequiredView fails for a missing view.
   */
  @Override public void bind(Finder finder, final com.zalremex.ui.activity.SelectInstallCityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
    view = finder.findRequiredView(source, 2131362167, "field 'pinnedSectionListView'");
    target.pinnedSectionListView = finder.castView(view, 2131362167, "field 'pinnedSectionListView'");
    view = finder.findRequiredView(source, 2131362168, "field 'letterIndexView'");
    target.letterIndexView = finder.castView(view, 2131362168, "field 'letterIndexView'");
    view = finder.findRequiredView(source, 2131362169, "field 'tv_city_name_center'");
    target.tv_city_name_center = finder.castView(view, 2131362169, "field 'tv_city_name_center'");
  }

  @Override public void unbind(com.zalremex.ui.activity.SelectInstallCityActivity target) {
    target.titleV_top = null;
    target.pinnedSectionListView = null;
    target.letterIndexView = null;
    target.tv_city_name_center = null;
  }
}
