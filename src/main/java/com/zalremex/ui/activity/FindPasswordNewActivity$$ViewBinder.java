/*
 * Binds the two password EditTexts, the enter button and the title view of FindPasswordNewActivity
 * by resource id, and unbind clears the same four fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FindPasswordNewActivity$$ViewBinder implements ViewBinder<FindPasswordNewActivity> {
  @Override public void bind(final Finder finder, final FindPasswordNewActivity target, Object source) {
    View view;
    // Each lookup is required, so binding fails at once if the layout lacks one of these views,
    // and no field is left null.
    view = finder.findRequiredView(source, 2131361993, "field 'editText'");
    target.editText = finder.castView(view, 2131361993, "field 'editText'");
    view = finder.findRequiredView(source, 2131361994, "field 'editText_enter'");
    target.editText_enter = finder.castView(view, 2131361994, "field 'editText_enter'");
    view = finder.findRequiredView(source, 2131361995, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, 2131361995, "field 'btn_enter'");
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
  }

  @Override public void unbind(FindPasswordNewActivity target) {
    target.editText = null;
    target.editText_enter = null;
    target.btn_enter = null;
    target.titleview = null;
  }
}
