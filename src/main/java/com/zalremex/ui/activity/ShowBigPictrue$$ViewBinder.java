/*
 * Binds ShowBigPictrue's pager, back button, page counter and cursor view by resource id, and
 * forwards debounced clicks on the share view to shareClick.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ShowBigPictrue$$ViewBinder implements ViewBinder<com.zalremex.ui.activity.ShowBigPictrue> {
  @Override
  public void bind(Finder finder, final com.zalremex.ui.activity.ShowBigPictrue target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361831, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131361831, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131361832, "field 'backBtn'");
    target.backBtn = finder.castView(view, 2131361832, "field 'backBtn'");
    view = finder.findRequiredView(source, 2131361833, "field 'picNum'");
    target.picNum = finder.castView(view, 2131361833, "field 'picNum'");
    view = finder.findRequiredView(source, 2131361835, "field 'cursorView'");
    // Stored as a plain View, so no cast is needed.
    target.cursorView = view;
    view = finder.findRequiredView(source, 2131361834, "method 'shareClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so shareClick runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.shareClick(p0);
        }
      });
  }

  @Override
  public void unbind(com.zalremex.ui.activity.ShowBigPictrue target) {
    target.viewPager = null;
    target.backBtn = null;
    target.picNum = null;
    target.cursorView = null;
  }
}
