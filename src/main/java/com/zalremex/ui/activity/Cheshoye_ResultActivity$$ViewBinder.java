/*
 * Connects Cheshoye_ResultActivity's seven view fields to its layout and releases them: bind
 * fetches each view by integer ID from source, requiring it to exist, and casts it to the field's
 * type, while unbind sets every field back to null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class Cheshoye_ResultActivity$$ViewBinder implements ViewBinder<Cheshoye_ResultActivity> {
  /**
   * Each ID is passed to both findRequiredView and castView together with a field label, so a
   * missing view or a wrong type is reported against that field.
   */
  @Override public void bind(final Finder finder, final Cheshoye_ResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361875, "field 'queryChepai'");
    target.queryChepai = finder.castView(view, 2131361875, "field 'queryChepai'");
    view = finder.findRequiredView(source, 2131361876, "field 'queryCity'");
    target.queryCity = finder.castView(view, 2131361876, "field 'queryCity'");
    view = finder.findRequiredView(source, 2131361874, "field 'queryInfo'");
    target.queryInfo = finder.castView(view, 2131361874, "field 'queryInfo'");
    view = finder.findRequiredView(source, 2131361877, "field 'resultTitle'");
    target.resultTitle = finder.castView(view, 2131361877, "field 'resultTitle'");
    view = finder.findRequiredView(source, 2131361878, "field 'resultList'");
    target.resultList = finder.castView(view, 2131361878, "field 'resultList'");
    view = finder.findRequiredView(source, 2131361879, "field 'resultNull'");
    target.resultNull = finder.castView(view, 2131361879, "field 'resultNull'");
  }

  /**
   * After this runs the activity holds no view references, so any later use of these fields sees
   * null.
   */
  @Override public void unbind(Cheshoye_ResultActivity target) {
    target.titleview = null;
    target.queryChepai = null;
    target.queryCity = null;
    target.queryInfo = null;
    target.resultTitle = null;
    target.resultList = null;
    target.resultNull = null;
  }
}
