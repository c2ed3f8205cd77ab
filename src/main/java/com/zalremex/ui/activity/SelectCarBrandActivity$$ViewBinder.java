/*
 * Looks up four views by resource id in the given source and stores each into a field of a
 * SelectCarBrandActivity, cast to that field's declared type. findRequiredView fails with the
 * quoted field description when an id is not found, so every id must exist in the layout that bind
 * searches.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

public class SelectCarBrandActivity$$ViewBinder<T extends SelectCarBrandActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleV_top, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, R.id.titleV_top, "field 'titleV_top'");
    view = finder.findRequiredView(source, R.id.listview_list, "field 'pinnedSectionListView'");
    target.pinnedSectionListView = finder.castView(view, R.id.listview_list, "field 'pinnedSectionListView'");
    view = finder.findRequiredView(source, R.id.letterindexview_index, "field 'letterIndexView'");
    target.letterIndexView = finder.castView(view, R.id.letterindexview_index, "field 'letterIndexView'");
    view = finder.findRequiredView(source, R.id.txt_center, "field 'txt_center'");
    target.txt_center = finder.castView(view, R.id.txt_center, "field 'txt_center'");
  }

  /**
   * Nulls each field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleV_top = null;
    target.pinnedSectionListView = null;
    target.letterIndexView = null;
    target.txt_center = null;
  }
}
