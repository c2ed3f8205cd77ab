/*
 * Binds the five annotated fields of NickNameActivity. For each field it looks up the required
 * view by its resource id in source, failing with the field description if none is found, and
 * casts the view to the field's type. unbind sets the same five fields back to null so the
 * activity no longer holds the views.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NickNameActivity$$ViewBinder implements ViewBinder<NickNameActivity> {
  @Override public void bind(Finder finder, final NickNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362138, "field 'edit_nick'");
    target.edit_nick = finder.castView(view, 2131362138, "field 'edit_nick'");
    view = finder.findRequiredView(source, 2131362139, "field 'img_delete'");
    target.img_delete = finder.castView(view, 2131362139, "field 'img_delete'");
    view = finder.findRequiredView(source, 2131362140, "field 'edit_signature'");
    target.edit_signature = finder.castView(view, 2131362140, "field 'edit_signature'");
    view = finder.findRequiredView(source, 2131362141, "field 'txt_signature_num'");
    target.txt_signature_num = finder.castView(view, 2131362141, "field 'txt_signature_num'");
  }

  @Override public void unbind(NickNameActivity target) {
    target.titleview = null;
    target.edit_nick = null;
    target.img_delete = null;
    target.edit_signature = null;
    target.txt_signature_num = null;
  }
}
