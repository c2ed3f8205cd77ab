/*
 * Binds the five view fields of FindPasswordActivity: bind looks each one up in the source by
 * resource id and casts it to the field's type, and unbind sets them back to null so the activity
 * stops holding its views.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FindPasswordActivity$$ViewBinder implements ViewBinder<FindPasswordActivity> {
  @Override public void bind(final Finder finder, final FindPasswordActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is missing and uses the quoted field description in the
    // message, so every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, 2131362153, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, 2131362153, "field 'btn_enter'");
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362152, "field 'editText'");
    target.editText = finder.castView(view, 2131362152, "field 'editText'");
    view = finder.findRequiredView(source, 2131362154, "field 'linear_bottom'");
    target.linear_bottom = finder.castView(view, 2131362154, "field 'linear_bottom'");
    view = finder.findRequiredView(source, 2131362157, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, 2131362157, "field 'keyboardView'");
  }

  /**
   * Every field assigned in bind is cleared here, so a view added to or removed from bind has to
   * be changed in both places.
   */
  @Override public void unbind(FindPasswordActivity target) {
    target.btn_enter = null;
    target.titleview = null;
    target.editText = null;
    target.linear_bottom = null;
    target.keyboardView = null;
  }
}
