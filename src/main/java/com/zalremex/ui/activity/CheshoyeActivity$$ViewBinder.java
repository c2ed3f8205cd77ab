/*
 * Looks up sixteen views of a CheshoyeActivity by id under the given source, casts each to its
 * field's declared type and stores it on the target. unbind nulls the same sixteen fields. The
 * listeners that the activity attaches in initViews read these fields, so binding has to come
 * first.
 */
package com.zalremex.ui.activity;

import android.view.View;

public class CheshoyeActivity$$ViewBinder<T extends com.zalremex.ui.activity.CheshoyeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every field follows the same pattern: findRequiredView locates the view by id and puts the
   * quoted field name in its failure text, then castView converts the view using the same id. An
   * id missing from the layout therefore stops binding at that field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361862, "field 'cxCity'");
    target.cxCity = finder.castView(view, 2131361862, "field 'cxCity'");
    // The plate prefix label and the number field are bound as two separate views; the query later
    // joins their texts into one plate string.
    view = finder.findRequiredView(source, 2131361864, "field 'chepaiSz'");
    target.chepaiSz = finder.castView(view, 2131361864, "field 'chepaiSz'");
    view = finder.findRequiredView(source, 2131361865, "field 'chepaiNumber'");
    target.chepaiNumber = finder.castView(view, 2131361865, "field 'chepaiNumber'");
    view = finder.findRequiredView(source, 2131361863, "field 'btnCpsz'");
    target.btnCpsz = finder.castView(view, 2131361863, "field 'btnCpsz'");
    view = finder.findRequiredView(source, 2131361867, "field 'chejiaNumber'");
    target.chejiaNumber = finder.castView(view, 2131361867, "field 'chejiaNumber'");
    view = finder.findRequiredView(source, 2131361868, "field 'icoChejia'");
    target.icoChejia = finder.castView(view, 2131361868, "field 'icoChejia'");
    view = finder.findRequiredView(source, 2131361866, "field 'rowChejia'");
    target.rowChejia = finder.castView(view, 2131361866, "field 'rowChejia'");
    view = finder.findRequiredView(source, 2131361870, "field 'engineNumber'");
    target.engineNumber = finder.castView(view, 2131361870, "field 'engineNumber'");
    view = finder.findRequiredView(source, 2131361871, "field 'icoEngine'");
    target.icoEngine = finder.castView(view, 2131361871, "field 'icoEngine'");
    view = finder.findRequiredView(source, 2131361869, "field 'rowEngine'");
    target.rowEngine = finder.castView(view, 2131361869, "field 'rowEngine'");
    view = finder.findRequiredView(source, 2131361861, "field 'cxForm'");
    target.cxForm = finder.castView(view, 2131361861, "field 'cxForm'");
    view = finder.findRequiredView(source, 2131361872, "field 'btnQuery'");
    target.btnQuery = finder.castView(view, 2131361872, "field 'btnQuery'");
    view = finder.findRequiredView(source, 2131361873, "field 'popXSZ'");
    target.popXSZ = finder.castView(view, 2131361873, "field 'popXSZ'");
    // The province keyboard and its panel are found under the same two ids used in
    // CarMessageActivity's binder.
    view = finder.findRequiredView(source, 2131361842, "field 'provinceKeyboard'");
    target.provinceKeyboard = finder.castView(view, 2131361842, "field 'provinceKeyboard'");
    view = finder.findRequiredView(source, 2131361841, "field 'provinceKeyboardView'");
    target.provinceKeyboardView = finder.castView(view, 2131361841, "field 'provinceKeyboardView'");
  }

  /**
   * Clears all sixteen fields so the target drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.titleview = null;
    target.cxCity = null;
    target.chepaiSz = null;
    target.chepaiNumber = null;
    target.btnCpsz = null;
    target.chejiaNumber = null;
    target.icoChejia = null;
    target.rowChejia = null;
    target.engineNumber = null;
    target.icoEngine = null;
    target.rowEngine = null;
    target.cxForm = null;
    target.btnQuery = null;
    target.popXSZ = null;
    target.provinceKeyboard = null;
    target.provinceKeyboardView = null;
  }
}
