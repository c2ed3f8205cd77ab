/*
 * Assigns BindCarNumActivity's title view, province button, detail input and two keyboard views
 * from a source by integer id, and nulls them on unbind. Each lookup passes the field's name, so a
 * missing or wrongly typed view is reported against that field.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class BindCarNumActivity$$ViewBinder implements ViewBinder<BindCarNumActivity> {
  public void bind(final ButterKnife.Finder finder, final BindCarNumActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361839, "field 'btn_car_number_province'");
    target.btn_car_number_province = finder.castView(view, 2131361839, "field 'btn_car_number_province'");
    view = finder.findRequiredView(source, 2131361840, "field 'et_car_number_detail'");
    target.et_car_number_detail = finder.castView(view, 2131361840, "field 'et_car_number_detail'");
    view = finder.findRequiredView(source, 2131361841, "field 'provinceKeyboardView'");
    target.provinceKeyboardView = finder.castView(view, 2131361841, "field 'provinceKeyboardView'");
    view = finder.findRequiredView(source, 2131361842, "field 'provinceKeyboard'");
    target.provinceKeyboard = finder.castView(view, 2131361842, "field 'provinceKeyboard'");
  }

  /**
   * Clears the same five fields that bind set, so the activity releases its views.
   */
  public void unbind(BindCarNumActivity target) {
    target.titleview = null;
    target.btn_car_number_province = null;
    target.et_car_number_detail = null;
    target.provinceKeyboardView = null;
    target.provinceKeyboard = null;
  }
}
