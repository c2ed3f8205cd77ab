/*
 * Binds the login screen's view fields. bind looks up each required view in the source by its
 * integer ID, casts it and stores it on the target activity. unbind clears the same fields back to
 * null. The two methods must list the same fields, because a field set in bind but not cleared in
 * unbind keeps its view reachable after unbinding. bind must run before the activity touches any
 * of these fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginActivity$$ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public void bind(final Finder finder, final LoginActivity target, Object source) {
    View view;
    // findRequiredView fails if the ID is absent from source, and the quoted description names the
    // field in that failure. The same ID and description go to castView, so both errors point at
    // the same view.
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362069, "field 'etTelNumber'");
    target.etTelNumber = finder.castView(view, 2131362069, "field 'etTelNumber'");
    view = finder.findRequiredView(source, 2131362071, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, 2131362071, "field 'etLoginPwd'");
    view = finder.findRequiredView(source, 2131362073, "field 'imgUpwdEye'");
    target.imgUpwdEye = finder.castView(view, 2131362073, "field 'imgUpwdEye'");
    view = finder.findRequiredView(source, 2131362072, "field 'imgUpwdDelete'");
    target.imgUpwdDelete = finder.castView(view, 2131362072, "field 'imgUpwdDelete'");
    view = finder.findRequiredView(source, 2131362074, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, 2131362074, "field 'tvForgetPwd'");
    view = finder.findRequiredView(source, 2131361992, "field 'btLoginSubmit'");
    target.btLoginSubmit = finder.castView(view, 2131361992, "field 'btLoginSubmit'");
    view = finder.findRequiredView(source, 2131362070, "field 'imTelNumberDel'");
    target.imTelNumberDel = finder.castView(view, 2131362070, "field 'imTelNumberDel'");
    view = finder.findRequiredView(source, 2131362075, "field 'loginRegister'");
    target.loginRegister = finder.castView(view, 2131362075, "field 'loginRegister'");
  }

  @Override
  public void unbind(LoginActivity target) {
    target.titleview = null;
    target.etTelNumber = null;
    target.etLoginPwd = null;
    target.imgUpwdEye = null;
    target.imgUpwdDelete = null;
    target.tvForgetPwd = null;
    target.btLoginSubmit = null;
    target.imTelNumberDel = null;
    target.loginRegister = null;
  }
}
