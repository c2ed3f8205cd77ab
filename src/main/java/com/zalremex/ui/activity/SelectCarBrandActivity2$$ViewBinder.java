/*
 * Binds the title view, the brand list, the letter index and the centre text of a
 * SelectCarBrandActivity2 by resource id, each cast to its field's type. The quoted descriptions
 * name the fields, not the ids, for the error raised when a view is missing.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

public class SelectCarBrandActivity2$$ViewBinder<T extends SelectCarBrandActivity2> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.listview_brand, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_brand, "field 'listView'");
    view = finder.findRequiredView(source, R.id.letterindexview_brand, "field 'letterIndexView'");
    target.letterIndexView = finder.castView(view, R.id.letterindexview_brand, "field 'letterIndexView'");
    view = finder.findRequiredView(source, R.id.txt_center_brand, "field 'txt_center'");
    target.txt_center = finder.castView(view, R.id.txt_center_brand, "field 'txt_center'");
  }

  /**
   * Clears each field that bind set.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.listView = null;
    target.letterIndexView = null;
    target.txt_center = null;
  }
}
