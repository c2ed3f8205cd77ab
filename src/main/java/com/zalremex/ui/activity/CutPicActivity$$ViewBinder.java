/*
 * Attaches CutPicActivity's crop layout and its cancel and select text views: bind looks up each
 * by integer ID in source, requires it to exist and casts it to the field type, labelling errors
 * with the field name, and unbind clears all three fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CutPicActivity$$ViewBinder implements ViewBinder<CutPicActivity> {
  @Override public void bind(final Finder finder, final CutPicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361881, "field 'clipImageLayout'");
    target.clipImageLayout = finder.castView(view, 2131361881, "field 'clipImageLayout'");
    view = finder.findRequiredView(source, 2131361882, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, 2131361882, "field 'tvCancel'");
    view = finder.findRequiredView(source, 2131361883, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, 2131361883, "field 'tvSelect'");
  }

  @Override public void unbind(CutPicActivity target) {
    target.clipImageLayout = null;
    target.tvCancel = null;
    target.tvSelect = null;
  }
}
