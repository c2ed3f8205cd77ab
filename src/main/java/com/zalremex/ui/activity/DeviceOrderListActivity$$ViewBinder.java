/*
 * Connects the order-list screen's five view fields to views in the given source, looked up by
 * resource id, and clears them again on unbind. For each field, findRequiredView locates the view
 * and castView converts it to the field's type. The quoted text names the field in the error
 * ButterKnife raises when a required view is absent.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalremex.R;

public class DeviceOrderListActivity$$ViewBinder<T extends DeviceOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleview, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.titleview, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh_view'");
    target.refresh_view = finder.castView(view, R.id.refresh_view, "field 'refresh_view'");
    view = finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.orderList = finder.castView(view, R.id.order_list, "field 'orderList'");
    view = finder.findRequiredView(source, R.id.img_no_order, "field 'img_no_order'");
    target.img_no_order = finder.castView(view, R.id.img_no_order, "field 'img_no_order'");
    view = finder.findRequiredView(source, R.id.layout_pre_order, "field 'pre_order'");
    target.pre_order = finder.castView(view, R.id.layout_pre_order, "field 'pre_order'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity stops holding its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.titleview = null;
    target.refresh_view = null;
    target.orderList = null;
    target.img_no_order = null;
    target.pre_order = null;
  }
}
