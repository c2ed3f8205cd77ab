/*
 * Binds the 26 views of DeviceOrderDetailActivity from source and clears them in unbind. Each
 * field gets a findRequiredView and then a castView call. The first fails when the id is absent
 * from the layout, the second when the view is not of the field's type, and both put the quoted
 * field name in the error. Fields are filled in declaration order, so the first missing view stops
 * the remaining ones from being bound.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

public class DeviceOrderDetailActivity$$ViewBinder implements ViewBinder<DeviceOrderDetailActivity> {
  @Override public void bind(Finder finder, final DeviceOrderDetailActivity target, Object source) {
    // view is reused as a scratch variable for each lookup before the cast assigns it to the
    // field.
    View view;
    // titleview gets its background color, back icon and title in the activity's initViews, so it
    // has to be bound before that runs.
    view = finder.findRequiredView(source, R.id.titleview, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.titleview, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.ll_device_order_detail_container, "field 'll_device_order_detail_container'");
    target.ll_device_order_detail_container = finder.castView(view, R.id.ll_device_order_detail_container, "field 'll_device_order_detail_container'");
    // These header views receive the order number, the creation time and the device name, which
    // initListeners picks by prodType.
    view = finder.findRequiredView(source, R.id.tv_install_order_number, "field 'tv_install_order_number'");
    target.tv_install_order_number = finder.castView(view, R.id.tv_install_order_number, "field 'tv_install_order_number'");
    view = finder.findRequiredView(source, R.id.iv_order_device_pic, "field 'iv_order_device_pic'");
    target.iv_order_device_pic = finder.castView(view, R.id.iv_order_device_pic, "field 'iv_order_device_pic'");
    view = finder.findRequiredView(source, R.id.tv_install_device_name, "field 'tv_install_device_name'");
    target.tv_install_device_name = finder.castView(view, R.id.tv_install_device_name, "field 'tv_install_device_name'");
    view = finder.findRequiredView(source, R.id.tv_install_device_time, "field 'tv_install_device_time'");
    target.tv_install_device_time = finder.castView(view, R.id.tv_install_device_time, "field 'tv_install_device_time'");
    view = finder.findRequiredView(source, R.id.tv_install_username, "field 'tv_install_username'");
    target.tv_install_username = finder.castView(view, R.id.tv_install_username, "field 'tv_install_username'");
    view = finder.findRequiredView(source, R.id.tv_install_tel, "field 'tv_install_tel'");
    target.tv_install_tel = finder.castView(view, R.id.tv_install_tel, "field 'tv_install_tel'");
    // rl_order_car_num and rl_order_car_shelf are shown one at a time depending on carFlag.
    // tv_install_car_province is hidden in the plate-number case, and tv_car_shelf holds carSign
    // in the other case.
    view = finder.findRequiredView(source, R.id.rl_order_car_num, "field 'rl_order_car_num'");
    target.rl_order_car_num = finder.castView(view, R.id.rl_order_car_num, "field 'rl_order_car_num'");
    view = finder.findRequiredView(source, R.id.tv_install_car_province, "field 'tv_install_car_province'");
    target.tv_install_car_province = finder.castView(view, R.id.tv_install_car_province, "field 'tv_install_car_province'");
    view = finder.findRequiredView(source, R.id.tv_install_car_no, "field 'tv_install_car_no'");
    target.tv_install_car_no = finder.castView(view, R.id.tv_install_car_no, "field 'tv_install_car_no'");
    view = finder.findRequiredView(source, R.id.rl_order_car_shelf, "field 'rl_order_car_shelf'");
    target.rl_order_car_shelf = finder.castView(view, R.id.rl_order_car_shelf, "field 'rl_order_car_shelf'");
    view = finder.findRequiredView(source, R.id.tv_car_shelf, "field 'tv_car_shelf'");
    target.tv_car_shelf = finder.castView(view, R.id.tv_car_shelf, "field 'tv_car_shelf'");
    // The car model, address and user message views are filled from the CarInfo2 bean in
    // initListeners.
    view = finder.findRequiredView(source, R.id.tv_install_car_type, "field 'tv_install_car_type'");
    target.tv_install_car_type = finder.castView(view, R.id.tv_install_car_type, "field 'tv_install_car_type'");
    view = finder.findRequiredView(source, R.id.tv_install_address, "field 'tv_install_address'");
    target.tv_install_address = finder.castView(view, R.id.tv_install_address, "field 'tv_install_address'");
    view = finder.findRequiredView(source, R.id.tv_install_remark, "field 'tv_install_remark'");
    target.tv_install_remark = finder.castView(view, R.id.tv_install_remark, "field 'tv_install_remark'");
    view = finder.findRequiredView(source, R.id.ll_order_success_info, "field 'll_order_success_info'");
    target.ll_order_success_info = finder.castView(view, R.id.ll_order_success_info, "field 'll_order_success_info'");
    view = finder.findRequiredView(source, R.id.iv_engineer_img, "field 'iv_engineer_img'");
    target.iv_engineer_img = finder.castView(view, R.id.iv_engineer_img, "field 'iv_engineer_img'");
    view = finder.findRequiredView(source, R.id.tv_engineer_name, "field 'tv_engineer_name'");
    target.tv_engineer_name = finder.castView(view, R.id.tv_engineer_name, "field 'tv_engineer_name'");
    view = finder.findRequiredView(source, R.id.tv_rate_value, "field 'tv_rate_value'");
    target.tv_rate_value = finder.castView(view, R.id.tv_rate_value, "field 'tv_rate_value'");
    view = finder.findRequiredView(source, R.id.tv_engineer_mobile, "field 'tv_engineer_mobile'");
    target.tv_engineer_mobile = finder.castView(view, R.id.tv_engineer_mobile, "field 'tv_engineer_mobile'");
    view = finder.findRequiredView(source, R.id.iv_engineer_call_tel, "field 'iv_engineer_call_tel'");
    target.iv_engineer_call_tel = finder.castView(view, R.id.iv_engineer_call_tel, "field 'iv_engineer_call_tel'");
    view = finder.findRequiredView(source, R.id.ll_ok_rate_message_box, "field 'll_ok_rate_message_box'");
    target.ll_ok_rate_message_box = finder.castView(view, R.id.ll_ok_rate_message_box, "field 'll_ok_rate_message_box'");
    // The rating bar's current value goes to the rating dialog as ratingBarValue when the rate
    // button is pressed.
    view = finder.findRequiredView(source, R.id.rBar_rate_value_last, "field 'rBar_rate_value_last'");
    target.rBar_rate_value_last = finder.castView(view, R.id.rBar_rate_value_last, "field 'rBar_rate_value_last'");
    // Both buttons get the activity as their click listener in initViews. Their ids select the
    // rate branch or the upload branch in onClick.
    view = finder.findRequiredView(source, R.id.btn_rate_order, "field 'btn_rate_order'");
    target.btn_rate_order = finder.castView(view, R.id.btn_rate_order, "field 'btn_rate_order'");
    view = finder.findRequiredView(source, R.id.btn_upload_pic, "field 'btn_upload_pic'");
    target.btn_upload_pic = finder.castView(view, R.id.btn_upload_pic, "field 'btn_upload_pic'");
  }

  /**
   * unbind sets all 26 fields to null in the same order as bind, so the activity no longer refers
   * to any of these views.
   */
  @Override public void unbind(DeviceOrderDetailActivity target) {
    target.titleview = null;
    target.ll_device_order_detail_container = null;
    target.tv_install_order_number = null;
    target.iv_order_device_pic = null;
    target.tv_install_device_name = null;
    target.tv_install_device_time = null;
    target.tv_install_username = null;
    target.tv_install_tel = null;
    target.rl_order_car_num = null;
    target.tv_install_car_province = null;
    target.tv_install_car_no = null;
    target.rl_order_car_shelf = null;
    target.tv_car_shelf = null;
    target.tv_install_car_type = null;
    target.tv_install_address = null;
    target.tv_install_remark = null;
    target.ll_order_success_info = null;
    target.iv_engineer_img = null;
    target.tv_engineer_name = null;
    target.tv_rate_value = null;
    target.tv_engineer_mobile = null;
    target.iv_engineer_call_tel = null;
    target.ll_ok_rate_message_box = null;
    target.rBar_rate_value_last = null;
    target.btn_rate_order = null;
    target.btn_upload_pic = null;
  }
}
