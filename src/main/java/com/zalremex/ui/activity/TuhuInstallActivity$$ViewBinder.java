/*
 * Binds the two views of TuhuInstallActivity by resource id. bind looks up each required view in
 * the source, casts it to the field's type and stores it on the target; unbind clears both fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TuhuInstallActivity$$ViewBinder<T extends TuhuInstallActivity> implements ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then passed to castView, so the description
   * string names the field whenever either call reports a problem.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362054, "field 'installSubmit'");
    target.installSubmit = finder.castView(view, 2131362054, "field 'installSubmit'");
    view = finder.findRequiredView(source, 2131362058, "field 'content_view'");
    target.content_view = finder.castView(view, 2131362058, "field 'content_view'");
  }

  /**
   * Setting the fields back to null drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.installSubmit = null;
    target.content_view = null;
  }
}
