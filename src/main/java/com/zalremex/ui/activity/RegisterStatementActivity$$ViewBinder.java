/*
 * Fills the three view fields of a RegisterStatementActivity from its view hierarchy and later
 * clears them. bind must run before the activity touches the title, web view or refresh layout,
 * and unbind drops those references.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

public class RegisterStatementActivity$$ViewBinder<T extends RegisterStatementActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is absent or the view has the
   * wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.view_Title = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'view_Title'"), R.id.view_title, "field 'view_Title'");
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.view_Title = null;
    target.webView = null;
    target.refreshView = null;
  }
}
