/*
 * Binds MySettingActivity's seven views by id: the title bar, the SOS, new-password, new-phone and
 * suggestion rows, the bound-phone label and the logout text. bind looks each one up as a required
 * view, so a missing id throws with the quoted field name, and casts it to the field's type.
 * unbind nulls all seven so the activity no longer holds references to them.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MySettingActivity$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.MySettingActivity> {
  @Override
  public void bind(final Finder finder, final com.zalremex.ui.activity.MySettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362108, "field 'setting_set_sos'");
    target.setting_set_sos = finder.castView(view, 2131362108, "field 'setting_set_sos'");
    view = finder.findRequiredView(source, 2131362109, "field 'setting_set_password_new'");
    target.setting_set_password_new = finder.castView(view, 2131362109, "field 'setting_set_password_new'");
    view = finder.findRequiredView(source, 2131362110, "field 'setting_set_tel_number_new'");
    target.setting_set_tel_number_new = finder.castView(view, 2131362110, "field 'setting_set_tel_number_new'");
    view = finder.findRequiredView(source, 2131362114, "field 'setting_put_suggestion'");
    target.setting_put_suggestion = finder.castView(view, 2131362114, "field 'setting_put_suggestion'");
    view = finder.findRequiredView(source, 2131362111, "field 'tv_bundle_tel'");
    target.tv_bundle_tel = finder.castView(view, 2131362111, "field 'tv_bundle_tel'");
    view = finder.findRequiredView(source, 2131362115, "field 'logout'");
    target.logout = finder.castView(view, 2131362115, "field 'logout'");
  }

  @Override
  public void unbind(com.zalremex.ui.activity.MySettingActivity target) {
    // Each field set in bind is cleared here; a field added to bind needs its matching null here
    // too.
    target.titleview = null;
    target.setting_set_sos = null;
    target.setting_set_password_new = null;
    target.setting_set_tel_number_new = null;
    target.setting_put_suggestion = null;
    target.tv_bundle_tel = null;
    target.logout = null;
  }
}
