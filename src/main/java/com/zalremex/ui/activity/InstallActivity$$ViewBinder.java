/*
 * Binds the fourteen package-visible view fields of InstallActivity to views in a layout source,
 * following ButterKnife's ViewBinder contract. bind fills every field, and unbind clears the same
 * fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class InstallActivity$$ViewBinder implements ButterKnife.ViewBinder<InstallActivity> {
  /**
   * Each field takes two steps. findRequiredView looks the view up in source by numeric id.
   * castView then converts it to the field's declared type, using the same id. The quoted field
   * text only labels errors: ButterKnife throws when a required view is absent. So a layout
   * without any one of these ids fails the whole bind. When a bound field is added or removed,
   * both this method and unbind must change.
   */
  @Override public void bind(final ButterKnife.Finder finder, final InstallActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362043, "field 'tv_top_construction'");
    target.tv_top_construction = finder.castView(view, 2131362043, "field 'tv_top_construction'");
    view = finder.findRequiredView(source, 2131362044, "field 'etInstallName'");
    target.etInstallName = finder.castView(view, 2131362044, "field 'etInstallName'");
    view = finder.findRequiredView(source, 2131362045, "field 'etInstallTel'");
    target.etInstallTel = finder.castView(view, 2131362045, "field 'etInstallTel'");
    view = finder.findRequiredView(source, 2131361859, "field 'carNumberBtnCarNumver'");
    target.carNumberBtnCarNumver = finder.castView(view, 2131361859, "field 'carNumberBtnCarNumver'");
    view = finder.findRequiredView(source, 2131362048, "field 'etCarNumber'");
    target.etCarNumber = finder.castView(view, 2131362048, "field 'etCarNumber'");
    view = finder.findRequiredView(source, 2131362047, "field 'tv_select_goods_type'");
    target.tv_select_goods_type = finder.castView(view, 2131362047, "field 'tv_select_goods_type'");
    view = finder.findRequiredView(source, 2131362049, "field 'tvInstallCartpye'");
    target.tvInstallCartpye = finder.castView(view, 2131362049, "field 'tvInstallCartpye'");
    view = finder.findRequiredView(source, 2131362050, "field 'tvInstallCity'");
    target.tvInstallCity = finder.castView(view, 2131362050, "field 'tvInstallCity'");
    view = finder.findRequiredView(source, 2131362051, "field 'etInstallAddress'");
    target.etInstallAddress = finder.castView(view, 2131362051, "field 'etInstallAddress'");
    view = finder.findRequiredView(source, 2131362053, "field 'etUsermsg'");
    target.etUsermsg = finder.castView(view, 2131362053, "field 'etUsermsg'");
    view = finder.findRequiredView(source, 2131362054, "field 'installSubmit'");
    target.installSubmit = finder.castView(view, 2131362054, "field 'installSubmit'");
    view = finder.findRequiredView(source, 2131361842, "field 'provinceKeyboard'");
    target.provinceKeyboard = finder.castView(view, 2131361842, "field 'provinceKeyboard'");
    view = finder.findRequiredView(source, 2131361841, "field 'provinceKeyboardView'");
    target.provinceKeyboardView = finder.castView(view, 2131361841, "field 'provinceKeyboardView'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity keeps no view references after
   * unbinding. The list must stay in step with bind, or stale views survive.
   */
  @Override public void unbind(InstallActivity target) {
    target.titleview = null;
    target.tv_top_construction = null;
    target.etInstallName = null;
    target.etInstallTel = null;
    target.carNumberBtnCarNumver = null;
    target.etCarNumber = null;
    target.tv_select_goods_type = null;
    target.tvInstallCartpye = null;
    target.tvInstallCity = null;
    target.etInstallAddress = null;
    target.etUsermsg = null;
    target.installSubmit = null;
    target.provinceKeyboard = null;
    target.provinceKeyboardView = null;
  }
}
