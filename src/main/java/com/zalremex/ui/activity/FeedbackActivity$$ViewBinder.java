/*
 * Fills FeedbackActivity's title, text input and submit button fields from the layout by numeric
 * resource ID. Each view is looked up as required and cast to its field type. unbind sets the same
 * three fields back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FeedbackActivity$$ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override public void bind(final Finder finder, final FeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'view_Title'");
    target.view_Title = finder.castView(view, 2131361809, "field 'view_Title'");
    view = finder.findRequiredView(source, 2131361991, "field 'et_reply_content'");
    target.et_reply_content = finder.castView(view, 2131361991, "field 'et_reply_content'");
    view = finder.findRequiredView(source, 2131361992, "field 'bt_login_submit'");
    target.bt_login_submit = finder.castView(view, 2131361992, "field 'bt_login_submit'");
  }

  @Override public void unbind(FeedbackActivity target) {
    target.view_Title = null;
    target.et_reply_content = null;
    target.bt_login_submit = null;
  }
}
