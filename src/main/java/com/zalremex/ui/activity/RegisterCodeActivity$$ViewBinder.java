/*
 * Attaches RegisterCodeActivity's twelve view fields to the inflated layout and detaches them.
 * bind finds each view in source by numeric id; the button, title, reset text, keypad and the four
 * digit TextViews are cast to their field types, while view_one to view_four are kept as plain
 * Views. The Finder's required lookup throws, naming the quoted field, when a view is missing.
 * unbind nulls the same twelve fields, so bind and unbind must list the same fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterCodeActivity$$ViewBinder implements ViewBinder<RegisterCodeActivity> {

  @Override
  public void bind(final Finder finder, final RegisterCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362159, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, 2131362159, "field 'btn_submit'");
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362158, "field 'txt_reset'");
    target.txt_reset = finder.castView(view, 2131362158, "field 'txt_reset'");
    view = finder.findRequiredView(source, 2131362160, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, 2131362160, "field 'keyboardView'");
    view = finder.findRequiredView(source, 2131362424, "field 'txt_one'");
    target.txt_one = finder.castView(view, 2131362424, "field 'txt_one'");
    view = finder.findRequiredView(source, 2131362425, "field 'view_one'");
    // The view_ fields are declared as View, so the found view is assigned directly; a cast is
    // only needed for the narrower field types.
    target.view_one = view;
    view = finder.findRequiredView(source, 2131362426, "field 'txt_two'");
    target.txt_two = finder.castView(view, 2131362426, "field 'txt_two'");
    view = finder.findRequiredView(source, 2131362427, "field 'view_two'");
    target.view_two = view;
    view = finder.findRequiredView(source, 2131362428, "field 'txt_three'");
    target.txt_three = finder.castView(view, 2131362428, "field 'txt_three'");
    view = finder.findRequiredView(source, 2131362429, "field 'view_three'");
    target.view_three = view;
    view = finder.findRequiredView(source, 2131362430, "field 'txt_four'");
    target.txt_four = finder.castView(view, 2131362430, "field 'txt_four'");
    view = finder.findRequiredView(source, 2131362431, "field 'view_four'");
    target.view_four = view;
  }

  @Override
  public void unbind(RegisterCodeActivity target) {
    // Clearing every field lets the activity drop its views; they stay null until bind runs again.
    target.btn_submit = null;
    target.titleview = null;
    target.txt_reset = null;
    target.keyboardView = null;
    target.txt_one = null;
    target.view_one = null;
    target.txt_two = null;
    target.view_two = null;
    target.txt_three = null;
    target.view_three = null;
    target.txt_four = null;
    target.view_four = null;
  }
}
