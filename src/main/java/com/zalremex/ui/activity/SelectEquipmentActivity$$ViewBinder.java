/*
 * Binds SelectEquipmentActivity's three option layouts and its cancel image to their views by
 * numeric id. Each view is cast to its field's type, and binding fails with the field name when
 * one is missing. unbind clears the same four fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class SelectEquipmentActivity$$ViewBinder implements ButterKnife.ViewBinder<SelectEquipmentActivity> {
  @Override public void bind(final Finder finder, final SelectEquipmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362017, "field 'relative_night'");
    target.relative_night = finder.castView(view, 2131362017, "field 'relative_night'");
    view = finder.findRequiredView(source, 2131362019, "field 'relative_chemi'");
    target.relative_chemi = finder.castView(view, 2131362019, "field 'relative_chemi'");
    view = finder.findRequiredView(source, 2131362021, "field 'relative_robot'");
    target.relative_robot = finder.castView(view, 2131362021, "field 'relative_robot'");
    view = finder.findRequiredView(source, 2131362016, "field 'img_cancle'");
    target.img_cancle = finder.castView(view, 2131362016, "field 'img_cancle'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once they are unbound.
   */
  @Override public void unbind(SelectEquipmentActivity target) {
    target.relative_night = null;
    target.relative_chemi = null;
    target.relative_robot = null;
    target.img_cancle = null;
  }
}
