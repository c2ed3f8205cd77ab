/*
 * Fills PicBrowseActivity's six view fields from its layout and later clears them. bind looks up
 * each view by resource id with findRequiredView, which fails if the view is absent, and castView
 * converts it to the field's declared type. unbind sets the same fields back to null so the
 * activity no longer holds the views.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.ui.view.TitleView;

public class PicBrowseActivity$$ViewBinder implements ViewBinder<PicBrowseActivity> {
  /**
   * Each id comes with a description naming the target field, so a failed lookup or cast reports
   * which field was being bound.
   */
  @Override public void bind(final Finder finder, final PicBrowseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131362146, "field 'img_no_pic'");
    target.img_no_pic = finder.castView(view, 2131362146, "field 'img_no_pic'");
    view = finder.findRequiredView(source, 2131362145, "field 'picBrowseGridView'");
    target.picBrowseGridView = finder.castView(view, 2131362145, "field 'picBrowseGridView'");
    view = finder.findRequiredView(source, 2131362148, "field 'tvDeleteAll'");
    target.tvDeleteAll = finder.castView(view, 2131362148, "field 'tvDeleteAll'");
    view = finder.findRequiredView(source, 2131362149, "field 'tvDeleteSelected'");
    target.tvDeleteSelected = finder.castView(view, 2131362149, "field 'tvDeleteSelected'");
    view = finder.findRequiredView(source, 2131362147, "field 'viewDelete'");
    target.viewDelete = finder.castView(view, 2131362147, "field 'viewDelete'");
  }

  /**
   * Must mirror bind: every field set there is nulled here, so a field added to one method has to
   * be added to the other.
   */
  @Override public void unbind(PicBrowseActivity target) {
    target.titleview = null;
    target.img_no_pic = null;
    target.picBrowseGridView = null;
    target.tvDeleteAll = null;
    target.tvDeleteSelected = null;
    target.viewDelete = null;
  }
}
