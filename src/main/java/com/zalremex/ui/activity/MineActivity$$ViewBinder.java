/*
 * Binds MineActivity's eleven view fields to views found by resource id in the given source. Each
 * view is located with findRequiredView and cast by castView to the field's own type, which is
 * inferred from the assignment. The quoted field name is used only in the error raised when a view
 * is missing or has the wrong type. unbind sets the same eleven fields back to null, so the
 * activity holds no views after unbinding.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MineActivity$$ViewBinder implements ViewBinder<MineActivity> {
  @Override
  public void bind(final Finder finder, final MineActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362091, "field 'my_question_help'");
    target.my_question_help = finder.castView(view, 2131362091, "field 'my_question_help'");
    view = finder.findRequiredView(source, 2131362093, "field 'my_about'");
    target.my_about = finder.castView(view, 2131362093, "field 'my_about'");
    view = finder.findRequiredView(source, 2131362090, "field 'my_setting'");
    target.my_setting = finder.castView(view, 2131362090, "field 'my_setting'");
    view = finder.findRequiredView(source, 2131362080, "field 'mIvphoto'");
    target.mIvphoto = finder.castView(view, 2131362080, "field 'mIvphoto'");
    view = finder.findRequiredView(source, 2131362081, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, 2131362081, "field 'mTvPhone'");
    view = finder.findRequiredView(source, 2131361809, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, 2131361809, "field 'mTitleView'");
    view = finder.findRequiredView(source, 2131362086, "field 'my_equipment'");
    target.my_equipment = finder.castView(view, 2131362086, "field 'my_equipment'");
    view = finder.findRequiredView(source, 2131362084, "field 'my_car'");
    target.my_car = finder.castView(view, 2131362084, "field 'my_car'");
    view = finder.findRequiredView(source, 2131362079, "field 'mRlUserInfo'");
    target.mRlUserInfo = finder.castView(view, 2131362079, "field 'mRlUserInfo'");
    view = finder.findRequiredView(source, 2131362082, "field 'mBtnInfo'");
    target.mBtnInfo = finder.castView(view, 2131362082, "field 'mBtnInfo'");
    view = finder.findRequiredView(source, 2131362094, "field 'rL_install_device_guide'");
    target.rL_install_device_guide = finder.castView(view, 2131362094, "field 'rL_install_device_guide'");
  }

  @Override
  public void unbind(MineActivity target) {
    target.my_question_help = null;
    target.my_about = null;
    target.my_setting = null;
    target.mIvphoto = null;
    target.mTvPhone = null;
    target.mTitleView = null;
    target.my_equipment = null;
    target.my_car = null;
    target.mRlUserInfo = null;
    target.mBtnInfo = null;
    target.rL_install_device_guide = null;
  }
}
