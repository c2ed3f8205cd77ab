/*
 * Connects AlterPasswordActivity's five view fields to its layout. bind looks up each view in the
 * source by numeric id and fails with the quoted field name if the view is absent. It then casts
 * the view to the field's type. unbind nulls the same five fields so the views can be released.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AlterPasswordActivity$$ViewBinder implements ButterKnife.ViewBinder<AlterPasswordActivity> {
  @Override public void bind(final Finder finder, final AlterPasswordActivity target, Object source) {
    View view;
    // Fields are looked up and assigned one at a time, so a missing required view stops binding at
    // that field.
    view = finder.findRequiredView(source, 2131361819, "field 'editText_old'");
    target.editText_old = finder.castView(view, 2131361819, "field 'editText_old'");
    view = finder.findRequiredView(source, 2131361821, "field 'editText_new'");
    target.editText_new = finder.castView(view, 2131361821, "field 'editText_new'");
    view = finder.findRequiredView(source, 2131361823, "field 'editText_enter'");
    target.editText_enter = finder.castView(view, 2131361823, "field 'editText_enter'");
    view = finder.findRequiredView(source, 2131361824, "field 'btn_enter'");
    target.btn_enter = finder.castView(view, 2131361824, "field 'btn_enter'");
    view = finder.findRequiredView(source, 2131361805, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361805, "field 'titleview'");
  }

  @Override public void unbind(AlterPasswordActivity target) {
    target.editText_old = null;
    target.editText_new = null;
    target.editText_enter = null;
    target.btn_enter = null;
    target.titleview = null;
  }
}
