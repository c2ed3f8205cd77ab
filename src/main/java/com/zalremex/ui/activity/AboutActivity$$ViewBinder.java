/*
 * Fills AboutActivity's eight view fields from a source and releases them again. bind looks up
 * each field by integer id with findRequiredView, then casts it with castView, using the same id
 * both times. Each call also gets a label naming the field, so a view that is missing or of the
 * wrong type is reported against that field. unbind sets every one of those fields back to null so
 * the activity no longer holds its views.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.ViewBinder;

public class AboutActivity$$ViewBinder implements ViewBinder<AboutActivity> {
  /**
   * Each lookup is independent of the others, so their order does not matter. If one lookup
   * throws, the fields after it stay unset.
   */
  public void bind(final ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361810, "field 'tv_version'");
    target.tv_version = finder.castView(view, 2131361810, "field 'tv_version'");
    view = finder.findRequiredView(source, 2131361811, "field 'mySettingOfficial'");
    target.mySettingOfficial = finder.castView(view, 2131361811, "field 'mySettingOfficial'");
    view = finder.findRequiredView(source, 2131361812, "field 'mySettingCustomTel'");
    target.mySettingCustomTel = finder.castView(view, 2131361812, "field 'mySettingCustomTel'");
    view = finder.findRequiredView(source, 2131361813, "field 'mySettingWeibo'");
    target.mySettingWeibo = finder.castView(view, 2131361813, "field 'mySettingWeibo'");
    view = finder.findRequiredView(source, 2131361814, "field 'mySettingWx'");
    target.mySettingWx = finder.castView(view, 2131361814, "field 'mySettingWx'");
    view = finder.findRequiredView(source, 2131361815, "field 'tvCheckVersion'");
    target.tvCheckVersion = finder.castView(view, 2131361815, "field 'tvCheckVersion'");
    view = finder.findRequiredView(source, 2131361816, "field 'img_new_version'");
    target.img_new_version = finder.castView(view, 2131361816, "field 'img_new_version'");
  }

  /**
   * This releases exactly the fields that bind assigns, so the two lists have to be edited
   * together.
   */
  public void unbind(AboutActivity target) {
    target.titleview = null;
    target.tv_version = null;
    target.mySettingOfficial = null;
    target.mySettingCustomTel = null;
    target.mySettingWeibo = null;
    target.mySettingWx = null;
    target.tvCheckVersion = null;
    target.img_new_version = null;
  }
}
