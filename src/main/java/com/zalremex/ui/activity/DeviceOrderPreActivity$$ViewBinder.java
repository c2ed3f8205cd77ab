/*
 * Connects the order-form activity's fields to the views of its inflated layout, and releases them
 * again. bind looks up each view id in source through the ButterKnife Finder and casts it to the
 * declared type of the matching target field. unbind sets those same fields back to null. bind
 * must run after the layout exists and before any of those fields is read. It writes straight into
 * the package-private @Bind fields of DeviceOrderPreActivity, so this class has to stay in that
 * package.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalremex.R;

/**
 * Only the fields that T inherits from DeviceOrderPreActivity are touched, so the binder also fits
 * a subclass of the activity.
 */
public class DeviceOrderPreActivity$$ViewBinder<T extends DeviceOrderPreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern. findRequiredView fails, quoting its description
   * string, if the id is absent from source. castView fails if the view is not of the field's
   * type. A layout change that drops or retypes a view therefore shows up here, at bind time,
   * instead of as a later null or cast error. The one view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent of the others, so the order of these pairs does not affect the
    // result.
    view = finder.findRequiredView(source, R.id.titleview, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.titleview, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.et_order_username, "field 'et_order_username'");
    target.et_order_username = finder.castView(view, R.id.et_order_username, "field 'et_order_username'");
    view = finder.findRequiredView(source, R.id.et_order_phone, "field 'et_order_phone'");
    target.et_order_phone = finder.castView(view, R.id.et_order_phone, "field 'et_order_phone'");
    view = finder.findRequiredView(source, R.id.tv_btn_sms_check, "field 'tv_btn_sms_check'");
    target.tv_btn_sms_check = finder.castView(view, R.id.tv_btn_sms_check, "field 'tv_btn_sms_check'");
    view = finder.findRequiredView(source, R.id.et_order_sms_code, "field 'et_order_sms_code'");
    target.et_order_sms_code = finder.castView(view, R.id.et_order_sms_code, "field 'et_order_sms_code'");
    view = finder.findRequiredView(source, R.id.rl_sms_code_container, "field 'rl_sms_code_container'");
    target.rl_sms_code_container = finder.castView(view, R.id.rl_sms_code_container, "field 'rl_sms_code_container'");
    view = finder.findRequiredView(source, R.id.cb_new_car, "field 'cb_new_car'");
    target.cb_new_car = finder.castView(view, R.id.cb_new_car, "field 'cb_new_car'");
    view = finder.findRequiredView(source, R.id.rl_order_car_shelf, "field 'rl_order_car_shelf'");
    target.rl_order_car_shelf = finder.castView(view, R.id.rl_order_car_shelf, "field 'rl_order_car_shelf'");
    view = finder.findRequiredView(source, R.id.et_order_car_shelf, "field 'et_order_car_shelf'");
    target.et_order_car_shelf = finder.castView(view, R.id.et_order_car_shelf, "field 'et_order_car_shelf'");
    view = finder.findRequiredView(source, R.id.rl_order_car_num, "field 'rl_order_car_num'");
    target.rl_order_car_num = finder.castView(view, R.id.rl_order_car_num, "field 'rl_order_car_num'");
    view = finder.findRequiredView(source, R.id.et_order_car_province, "field 'et_order_car_province'");
    target.et_order_car_province = finder.castView(view, R.id.et_order_car_province, "field 'et_order_car_province'");
    view = finder.findRequiredView(source, R.id.et_order_car_number, "field 'et_order_car_number'");
    target.et_order_car_number = finder.castView(view, R.id.et_order_car_number, "field 'et_order_car_number'");
    view = finder.findRequiredView(source, R.id.tv_order_car_type, "field 'tv_order_car_type'");
    target.tv_order_car_type = finder.castView(view, R.id.tv_order_car_type, "field 'tv_order_car_type'");
    view = finder.findRequiredView(source, R.id.rl_order_source, "field 'rl_order_source'");
    target.rl_order_source = finder.castView(view, R.id.rl_order_source, "field 'rl_order_source'");
    view = finder.findRequiredView(source, R.id.et_order_source, "field 'et_order_source'");
    target.et_order_source = finder.castView(view, R.id.et_order_source, "field 'et_order_source'");
    view = finder.findRequiredView(source, R.id.et_order_device, "field 'et_order_device'");
    target.et_order_device = finder.castView(view, R.id.et_order_device, "field 'et_order_device'");
    view = finder.findRequiredView(source, R.id.tv_order_install_city, "field 'tv_order_install_city'");
    target.tv_order_install_city = finder.castView(view, R.id.tv_order_install_city, "field 'tv_order_install_city'");
    view = finder.findRequiredView(source, R.id.et_order_install_address, "field 'et_order_install_address'");
    target.et_order_install_address = finder.castView(view, R.id.et_order_install_address, "field 'et_order_install_address'");
    view = finder.findRequiredView(source, R.id.et_order_install_time, "field 'et_order_install_time'");
    target.et_order_install_time = finder.castView(view, R.id.et_order_install_time, "field 'et_order_install_time'");
    view = finder.findRequiredView(source, R.id.et_order_install_msg, "field 'et_order_install_msg'");
    target.et_order_install_msg = finder.castView(view, R.id.et_order_install_msg, "field 'et_order_install_msg'");
    view = finder.findRequiredView(source, R.id.bt_order_submit, "field 'bt_order_submit'");
    target.bt_order_submit = finder.castView(view, R.id.bt_order_submit, "field 'bt_order_submit'");
    // provinceKeyboardView is the container whose visibility the activity toggles, while
    // provinceKeyboard is the separate widget that receives the key listener.
    view = finder.findRequiredView(source, R.id.provinceKeyboardView, "field 'provinceKeyboardView'");
    target.provinceKeyboardView = finder.castView(view, R.id.provinceKeyboardView, "field 'provinceKeyboardView'");
    view = finder.findRequiredView(source, R.id.provinceKeyboard, "field 'provinceKeyboard'");
    target.provinceKeyboard = finder.castView(view, R.id.provinceKeyboard, "field 'provinceKeyboard'");
  }

  /**
   * Clears every field that bind set, in the same order. From here on the activity's view fields
   * are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleview = null;
    target.et_order_username = null;
    target.et_order_phone = null;
    target.tv_btn_sms_check = null;
    target.et_order_sms_code = null;
    target.rl_sms_code_container = null;
    target.cb_new_car = null;
    target.rl_order_car_shelf = null;
    target.et_order_car_shelf = null;
    target.rl_order_car_num = null;
    target.et_order_car_province = null;
    target.et_order_car_number = null;
    target.tv_order_car_type = null;
    target.rl_order_source = null;
    target.et_order_source = null;
    target.et_order_device = null;
    target.tv_order_install_city = null;
    target.et_order_install_address = null;
    target.et_order_install_time = null;
    target.et_order_install_msg = null;
    target.bt_order_submit = null;
    target.provinceKeyboardView = null;
    target.provinceKeyboard = null;
  }
}
