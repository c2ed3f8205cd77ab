/*
 * Wires RegisterActivity's six view fields to the inflated layout and releases them again. bind
 * looks up each view by its numeric id in source, casts it to the field's declared type and
 * assigns it to target. The Finder's required lookup throws, naming the quoted field, when a view
 * is missing. unbind sets the same six fields back to null, so the two methods must list the same
 * fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterActivity$$ViewBinder implements ViewBinder<RegisterActivity> {

  @Override
  public void bind(final Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362153, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, 2131362153, "field 'btn_enter'");
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362152, "field 'editText'");
    target.editText = finder.castView(view, 2131362152, "field 'editText'");
    view = finder.findRequiredView(source, 2131362155, "field 'tv_check_licence'");
    target.tv_check_licence = finder.castView(view, 2131362155, "field 'tv_check_licence'");
    view = finder.findRequiredView(source, 2131362157, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, 2131362157, "field 'keyboardView'");
    view = finder.findRequiredView(source, 2131362154, "field 'linear_construct'");
    target.linear_construct = finder.castView(view, 2131362154, "field 'linear_construct'");
  }

  @Override
  public void unbind(RegisterActivity target) {
    // After this the activity holds no view references, and touching any of these fields throws
    // NullPointerException until bind runs again.
    target.btn_enter = null;
    target.titleview = null;
    target.editText = null;
    target.tv_check_licence = null;
    target.keyboardView = null;
    target.linear_construct = null;
  }
}
