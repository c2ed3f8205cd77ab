/*
 * Binds the seventeen views of UserInfoActivity by resource id. bind looks up every field with
 * findRequiredView. Typed fields such as layouts, image views, text views, the custom scroll view
 * and the title view are also passed through castView. unbind sets the same seventeen fields back
 * to null. This adapter must stay in step with the @Bind annotations in UserInfoActivity: a field
 * added there without a matching line here stays null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  /**
   * The id passed to castView is the same one used in the lookup, so a cast problem can be traced
   * to the same view and field description.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup that still needs a cast, which keeps each find
    // and cast pair next to each other.
    View view;
    view = finder.findRequiredView(source, 2131362236, "field 'relative_head'");
    target.relative_head = finder.castView(view, 2131362236, "field 'relative_head'");
    view = finder.findRequiredView(source, 2131362237, "field 'img_head_bg'");
    target.img_head_bg = finder.castView(view, 2131362237, "field 'img_head_bg'");
    view = finder.findRequiredView(source, 2131362235, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131362235, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    // The six row fields are declared as plain View, so they are assigned straight from
    // findRequiredView with no castView step.
    target.relative_user_sex = finder.findRequiredView(source, 2131362241, "field 'relative_user_sex'");
    target.relative_user_age = finder.findRequiredView(source, 2131362243, "field 'relative_user_age'");
    target.relative_user_address = finder.findRequiredView(source, 2131362221, "field 'relative_user_address'");
    target.relative_update_pwd = finder.findRequiredView(source, 2131362245, "field 'relative_update_pwd'");
    target.relative_update_phone = finder.findRequiredView(source, 2131362246, "field 'relative_update_phone'");
    target.relative_feedback = finder.findRequiredView(source, 2131362247, "field 'relative_feedback'");
    view = finder.findRequiredView(source, 2131362239, "field 'txt_nameNick'");
    target.txt_nameNick = finder.castView(view, 2131362239, "field 'txt_nameNick'");
    view = finder.findRequiredView(source, 2131362240, "field 'txt_signature'");
    target.txt_signature = finder.castView(view, 2131362240, "field 'txt_signature'");
    view = finder.findRequiredView(source, 2131362238, "field 'img_portrait'");
    target.img_portrait = finder.castView(view, 2131362238, "field 'img_portrait'");
    view = finder.findRequiredView(source, 2131362242, "field 'txt_user_sex'");
    target.txt_user_sex = finder.castView(view, 2131362242, "field 'txt_user_sex'");
    view = finder.findRequiredView(source, 2131362244, "field 'txt_user_age'");
    target.txt_user_age = finder.castView(view, 2131362244, "field 'txt_user_age'");
    view = finder.findRequiredView(source, 2131362222, "field 'txt_user_address'");
    target.txt_user_address = finder.castView(view, 2131362222, "field 'txt_user_address'");
    // The field is mBtnLogout, but its description string uses the field name, so errors mention
    // mBtnLogout and not the layout's own name for the view.
    view = finder.findRequiredView(source, 2131362115, "field 'mBtnLogout'");
    target.mBtnLogout = finder.castView(view, 2131362115, "field 'mBtnLogout'");
  }

  /**
   * Each field that bind sets is cleared here, so the activity keeps no view references after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.relative_head = null;
    target.img_head_bg = null;
    target.scrollView = null;
    target.titleview = null;
    target.relative_user_sex = null;
    target.relative_user_age = null;
    target.relative_user_address = null;
    target.relative_update_pwd = null;
    target.relative_update_phone = null;
    target.relative_feedback = null;
    target.txt_nameNick = null;
    target.txt_signature = null;
    target.img_portrait = null;
    target.txt_user_sex = null;
    target.txt_user_age = null;
    target.txt_user_address = null;
    target.mBtnLogout = null;
  }
}
