/*
 * Binds QuestionHelpActivity's title view and web view to its view_Title and webview fields by
 * resource id, and nulls both in unbind.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.ui.view.TitleView;

public class QuestionHelpActivity$$ViewBinder implements ViewBinder<QuestionHelpActivity> {
  /**
   * findRequiredView fails if either id is missing from the layout; castView gives each view its
   * field's type.
   */
  @Override public void bind(final Finder finder, final QuestionHelpActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'view_Title'");
    target.view_Title = finder.castView(view, 2131361809, "field 'view_Title'");
    view = finder.findRequiredView(source, 2131362166, "field 'webview'");
    target.webview = finder.castView(view, 2131362166, "field 'webview'");
  }

  /**
   * Nulls the two fields bind set, releasing the activity's hold on the views.
   */
  @Override public void unbind(QuestionHelpActivity target) {
    target.view_Title = null;
    target.webview = null;
  }
}
