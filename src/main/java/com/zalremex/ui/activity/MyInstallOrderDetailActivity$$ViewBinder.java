/*
 * Connects MyInstallOrderDetailActivity's fifteen view fields to the views in its layout, and
 * later clears them. bind looks each view up in source by its integer id, casts it to the field's
 * type and stores it in the target. unbind sets the same fields back to null. The quoted
 * description passed with each id is what ButterKnife puts in the error it raises when a view is
 * missing or has the wrong type, so such a layout fails at bind time rather than on first use.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyInstallOrderDetailActivity$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.MyInstallOrderDetailActivity> {
  @Override
  public void bind(final Finder finder, final com.zalremex.ui.activity.MyInstallOrderDetailActivity target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the required view, then
    // casts it and assigns it to the field.
    View view;
    // The same id goes to both calls so either failure names the field. If the layout has no view
    // with this id, findRequiredView throws instead of leaving the field null.
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361896, "field 'tv_install_order_number'");
    target.tv_install_order_number = finder.castView(view, 2131361896, "field 'tv_install_order_number'");
    view = finder.findRequiredView(source, 2131361897, "field 'iv_order_device_pic'");
    target.iv_order_device_pic = finder.castView(view, 2131361897, "field 'iv_order_device_pic'");
    view = finder.findRequiredView(source, 2131361898, "field 'tv_install_device_name'");
    target.tv_install_device_name = finder.castView(view, 2131361898, "field 'tv_install_device_name'");
    view = finder.findRequiredView(source, 2131361899, "field 'tv_install_device_time'");
    target.tv_install_device_time = finder.castView(view, 2131361899, "field 'tv_install_device_time'");
    view = finder.findRequiredView(source, 2131361901, "field 'tv_install_username'");
    target.tv_install_username = finder.castView(view, 2131361901, "field 'tv_install_username'");
    view = finder.findRequiredView(source, 2131361903, "field 'tv_install_tel'");
    target.tv_install_tel = finder.castView(view, 2131361903, "field 'tv_install_tel'");
    view = finder.findRequiredView(source, 2131361906, "field 'tv_install_car_province'");
    target.tv_install_car_province = finder.castView(view, 2131361906, "field 'tv_install_car_province'");
    view = finder.findRequiredView(source, 2131361907, "field 'tv_install_car_no'");
    target.tv_install_car_no = finder.castView(view, 2131361907, "field 'tv_install_car_no'");
    view = finder.findRequiredView(source, 2131361912, "field 'tv_install_car_type'");
    target.tv_install_car_type = finder.castView(view, 2131361912, "field 'tv_install_car_type'");
    view = finder.findRequiredView(source, 2131361914, "field 'tv_install_address'");
    target.tv_install_address = finder.castView(view, 2131361914, "field 'tv_install_address'");
    view = finder.findRequiredView(source, 2131361916, "field 'tv_install_remark'");
    target.tv_install_remark = finder.castView(view, 2131361916, "field 'tv_install_remark'");
    // Bound even though the activity may later hide this box; the lookup does not depend on
    // visibility.
    view = finder.findRequiredView(source, 2131361924, "field 'll_ok_rate_message_box'");
    target.ll_ok_rate_message_box = finder.castView(view, 2131361924, "field 'll_ok_rate_message_box'");
    view = finder.findRequiredView(source, 2131362055, "field 'rBar_rate_value'");
    target.rBar_rate_value = finder.castView(view, 2131362055, "field 'rBar_rate_value'");
    view = finder.findRequiredView(source, 2131362056, "field 'tv_btn_install_upload'");
    target.tv_btn_install_upload = finder.castView(view, 2131362056, "field 'tv_btn_install_upload'");
  }

  @Override
  public void unbind(com.zalremex.ui.activity.MyInstallOrderDetailActivity target) {
    // Clearing each field drops the activity's references to its views, so any use of them after
    // unbind meets null.
    target.titleview = null;
    target.tv_install_order_number = null;
    target.iv_order_device_pic = null;
    target.tv_install_device_name = null;
    target.tv_install_device_time = null;
    target.tv_install_username = null;
    target.tv_install_tel = null;
    target.tv_install_car_province = null;
    target.tv_install_car_no = null;
    target.tv_install_car_type = null;
    target.tv_install_address = null;
    target.tv_install_remark = null;
    target.ll_ok_rate_message_box = null;
    target.rBar_rate_value = null;
    target.tv_btn_install_upload = null;
  }
}
