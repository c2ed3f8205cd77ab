/*
 * Looks up nine views of a CarMessageActivity by id under the given source and stores each in the
 * target field of the same name. unbind sets those same nine fields back to null, so bind must
 * have run before the activity reads any of them.
 */
package com.zalremex.ui.activity;

import android.view.View;

public class CarMessageActivity$$ViewBinder<T extends com.zalremex.ui.activity.CarMessageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls that share one id: findRequiredView finds the view under source,
   * with the quoted field name used in its failure text, and castView converts it to the field's
   * declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361842, "field 'provinceKeyboard'");
    target.provinceKeyboard = finder.castView(view, 2131361842, "field 'provinceKeyboard'");
    view = finder.findRequiredView(source, 2131361841, "field 'provinceKeyboardView'");
    target.provinceKeyboardView = finder.castView(view, 2131361841, "field 'provinceKeyboardView'");
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361836, "field 'txt_sing'");
    target.txt_sing = finder.castView(view, 2131361836, "field 'txt_sing'");
    view = finder.findRequiredView(source, 2131361837, "field 'txt_content'");
    target.txt_content = finder.castView(view, 2131361837, "field 'txt_content'");
    view = finder.findRequiredView(source, 2131361857, "field 'edit_car_message'");
    target.edit_car_message = finder.castView(view, 2131361857, "field 'edit_car_message'");
    view = finder.findRequiredView(source, 2131361858, "field 'relativeLayout_carnum'");
    target.relativeLayout_carnum = finder.castView(view, 2131361858, "field 'relativeLayout_carnum'");
    view = finder.findRequiredView(source, 2131361859, "field 'btn_carnum'");
    target.btn_carnum = finder.castView(view, 2131361859, "field 'btn_carnum'");
    view = finder.findRequiredView(source, 2131361860, "field 'edit_carnum'");
    target.edit_carnum = finder.castView(view, 2131361860, "field 'edit_carnum'");
  }

  /**
   * Nulls every field that bind filled, so the target holds no references to the views afterwards.
   */
  @Override public void unbind(T target) {
    target.provinceKeyboard = null;
    target.provinceKeyboardView = null;
    target.titleview = null;
    target.txt_sing = null;
    target.txt_content = null;
    target.edit_car_message = null;
    target.relativeLayout_carnum = null;
    target.btn_carnum = null;
    target.edit_carnum = null;
  }
}
