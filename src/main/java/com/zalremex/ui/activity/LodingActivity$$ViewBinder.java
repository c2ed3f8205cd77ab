/*
 * Binds LodingActivity's single image field to its layout view by numeric id, failing with the
 * field name if the view is missing, and nulls the field again on unbind.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class LodingActivity$$ViewBinder implements ButterKnife.ViewBinder<LodingActivity> {
  @Override public void bind(final Finder finder, final LodingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361946, "field 'img_bg'");
    target.img_bg = finder.castView(view, 2131361946, "field 'img_bg'");
  }

  @Override public void unbind(LodingActivity target) {
    target.img_bg = null;
  }
}
