/*
 * Attaches RegisterDataActivity's ten view fields to the inflated layout and clears them again.
 * bind finds each view in source by numeric id, casts it to the field's type and assigns it. The
 * fields are the title, the phone and two password EditTexts, their delete and visibility
 * ImageViews, and the submit button. The Finder's required lookup throws, naming the quoted field,
 * when a view is missing, so the layout must hold all ten. unbind nulls the same ten fields and
 * must stay in step with bind.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterDataActivity$$ViewBinder implements ViewBinder<RegisterDataActivity> {

  @Override
  public void bind(final Finder finder, final RegisterDataActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362161, "field 'etUtel'");
    target.etUtel = finder.castView(view, 2131362161, "field 'etUtel'");
    view = finder.findRequiredView(source, 2131361946, "field 'imgUtelDelete'");
    target.imgUtelDelete = finder.castView(view, 2131361946, "field 'imgUtelDelete'");
    view = finder.findRequiredView(source, 2131362162, "field 'etUpwd'");
    target.etUpwd = finder.castView(view, 2131362162, "field 'etUpwd'");
    view = finder.findRequiredView(source, 2131362073, "field 'imgUpwdEye'");
    target.imgUpwdEye = finder.castView(view, 2131362073, "field 'imgUpwdEye'");
    view = finder.findRequiredView(source, 2131362072, "field 'imgUpwdDelete'");
    target.imgUpwdDelete = finder.castView(view, 2131362072, "field 'imgUpwdDelete'");
    view = finder.findRequiredView(source, 2131362163, "field 'etUpwdOk'");
    target.etUpwdOk = finder.castView(view, 2131362163, "field 'etUpwdOk'");
    view = finder.findRequiredView(source, 2131362164, "field 'imgUpwdOkEye'");
    target.imgUpwdOkEye = finder.castView(view, 2131362164, "field 'imgUpwdOkEye'");
    view = finder.findRequiredView(source, 2131362052, "field 'imgUpwdOkDelete'");
    target.imgUpwdOkDelete = finder.castView(view, 2131362052, "field 'imgUpwdOkDelete'");
    view = finder.findRequiredView(source, 2131362165, "field 'registerSubmit'");
    target.registerSubmit = finder.castView(view, 2131362165, "field 'registerSubmit'");
  }

  @Override
  public void unbind(RegisterDataActivity target) {
    // After unbind every field is null, so the activity must not touch its views until bind runs
    // again.
    target.titleview = null;
    target.etUtel = null;
    target.imgUtelDelete = null;
    target.etUpwd = null;
    target.imgUpwdEye = null;
    target.imgUpwdDelete = null;
    target.etUpwdOk = null;
    target.imgUpwdOkEye = null;
    target.imgUpwdOkDelete = null;
    target.registerSubmit = null;
  }
}
