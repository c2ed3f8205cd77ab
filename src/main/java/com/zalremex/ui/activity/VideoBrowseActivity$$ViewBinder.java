/*
 * Binds the VideoBrowseActivity's layout views to its fields and releases them again. bind looks
 * up each of the six ids in the source and assigns the view to the matching field.
 * findRequiredView fails when the id is absent, and castView fails when the view cannot be cast to
 * the field's type. The quoted field name in each call is the label used in that failure message.
 * unbind sets every field back to null so the activity no longer holds its views.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalremex.R;

public class VideoBrowseActivity$$ViewBinder implements ButterKnife.ViewBinder<VideoBrowseActivity> {

  @Override
  public void bind(ButterKnife.Finder finder, final VideoBrowseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view_vert, "field 'titleview'");
    target.titleview = finder.castView(view, R.id.title_view_vert, "field 'titleview'");
    view = finder.findRequiredView(source, R.id.img_no_video, "field 'img_no_video'");
    target.img_no_video = finder.castView(view, R.id.img_no_video, "field 'img_no_video'");
    view = finder.findRequiredView(source, R.id.vedio_gridView, "field 'vedioBrowseGridView'");
    target.vedioBrowseGridView = finder.castView(view, R.id.vedio_gridView, "field 'vedioBrowseGridView'");
    view = finder.findRequiredView(source, R.id.btn_delete_all, "field 'tvDeleteAll'");
    target.tvDeleteAll = finder.castView(view, R.id.btn_delete_all, "field 'tvDeleteAll'");
    view = finder.findRequiredView(source, R.id.btn_delete_selected, "field 'tvDeleteSelected'");
    target.tvDeleteSelected = finder.castView(view, R.id.btn_delete_selected, "field 'tvDeleteSelected'");
    view = finder.findRequiredView(source, R.id.vedio_view_delete, "field 'vedioViewDelete'");
    target.vedioViewDelete = finder.castView(view, R.id.vedio_view_delete, "field 'vedioViewDelete'");
  }

  @Override
  public void unbind(VideoBrowseActivity target) {
    target.titleview = null;
    target.img_no_video = null;
    target.vedioBrowseGridView = null;
    target.tvDeleteAll = null;
    target.tvDeleteSelected = null;
    target.vedioViewDelete = null;
  }
}
