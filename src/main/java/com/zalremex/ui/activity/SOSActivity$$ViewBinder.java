/*
 * Wires SOSActivity's @Bind fields: bind looks up each id in the source hierarchy and assigns the
 * cast view to the matching field, and unbind sets every one of those 25 fields back to null. The
 * fields are the title bar, eleven add icons, eleven row layouts, the add button and the selection
 * list. A field added to or removed from the activity has to change here in both methods.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

public class SOSActivity$$ViewBinder<T extends SOSActivity> implements ViewBinder<T> {
  /**
   * Lookups run in field order against source. The first missing id or wrong view type throws with
   * that field's description, so fields assigned before it stay set and the rest keep their old
   * values.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // castView takes its result type from the assignment target, so titleview becomes a TitleView
    // without an explicit cast here.
    target.titleview = finder.castView((View) finder.findRequiredView(source, R.id.view_title, "field 'titleview'"), R.id.view_title, "field 'titleview'");
    // Icons are looked up before their rows; the order only decides which missing id is reported
    // first.
    target.img_122_add = finder.castView((View) finder.findRequiredView(source, R.id.img_122_add, "field 'img_122_add'"), R.id.img_122_add, "field 'img_122_add'");
    target.img_119_add = finder.castView((View) finder.findRequiredView(source, R.id.img_119_add, "field 'img_119_add'"), R.id.img_119_add, "field 'img_119_add'");
    target.img_110_add = finder.castView((View) finder.findRequiredView(source, R.id.img_110_add, "field 'img_110_add'"), R.id.img_110_add, "field 'img_110_add'");
    target.img_120_add = finder.castView((View) finder.findRequiredView(source, R.id.img_120_add, "field 'img_120_add'"), R.id.img_120_add, "field 'img_120_add'");
    target.img_95511_add = finder.castView((View) finder.findRequiredView(source, R.id.img_95511_add, "field 'img_95511_add'"), R.id.img_95511_add, "field 'img_95511_add'");
    target.img_95518_add = finder.castView((View) finder.findRequiredView(source, R.id.img_95518_add, "field 'img_95518_add'"), R.id.img_95518_add, "field 'img_95518_add'");
    target.img_95500_add = finder.castView((View) finder.findRequiredView(source, R.id.img_95500_add, "field 'img_95500_add'"), R.id.img_95500_add, "field 'img_95500_add'");
    target.img_95589_add = finder.castView((View) finder.findRequiredView(source, R.id.img_95589_add, "field 'img_95589_add'"), R.id.img_95589_add, "field 'img_95589_add'");
    target.img_95585_add = finder.castView((View) finder.findRequiredView(source, R.id.img_95585_add, "field 'img_95585_add'"), R.id.img_95585_add, "field 'img_95585_add'");
    target.img_95550_add = finder.castView((View) finder.findRequiredView(source, R.id.img_95550_add, "field 'img_95550_add'"), R.id.img_95550_add, "field 'img_95550_add'");
    target.img_4008898898_add = finder.castView((View) finder.findRequiredView(source, R.id.img_4008898898_add, "field 'img_4008898898_add'"), R.id.img_4008898898_add, "field 'img_4008898898_add'");
    // The add button is the only Button bound here, and the activity registers its click handler
    // in initViews, so that call depends on this assignment having run.
    target.btn_sos_add = finder.castView((View) finder.findRequiredView(source, R.id.btn_sos_add, "field 'btn_sos_add'"), R.id.btn_sos_add, "field 'btn_sos_add'");
    // list_sos is declared in the activity as a CaculSizeListView, and the cast is checked against
    // that type.
    target.list_sos = finder.castView((View) finder.findRequiredView(source, R.id.list_sos, "field 'list_sos'"), R.id.list_sos, "field 'list_sos'");
    // The eleven row layouts follow. Each one receives the click listener in initViews, so every
    // one of these ids must exist in the layout, or binding fails before any listener is set.
    target.realtive_122 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_122, "field 'realtive_122'"), R.id.realtive_122, "field 'realtive_122'");
    target.realtive_119 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_119, "field 'realtive_119'"), R.id.realtive_119, "field 'realtive_119'");
    target.realtive_110 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_110, "field 'realtive_110'"), R.id.realtive_110, "field 'realtive_110'");
    target.realtive_120 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_120, "field 'realtive_120'"), R.id.realtive_120, "field 'realtive_120'");
    target.realtive_95511 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_95511, "field 'realtive_95511'"), R.id.realtive_95511, "field 'realtive_95511'");
    target.realtive_95518 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_95518, "field 'realtive_95518'"), R.id.realtive_95518, "field 'realtive_95518'");
    target.realtive_95500 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_95500, "field 'realtive_95500'"), R.id.realtive_95500, "field 'realtive_95500'");
    target.realtive_95589 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_95589, "field 'realtive_95589'"), R.id.realtive_95589, "field 'realtive_95589'");
    target.realtive_95585 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_95585, "field 'realtive_95585'"), R.id.realtive_95585, "field 'realtive_95585'");
    target.realtive_95550 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_95550, "field 'realtive_95550'"), R.id.realtive_95550, "field 'realtive_95550'");
    target.realtive_4008898898 = finder.castView((View) finder.findRequiredView(source, R.id.realtive_4008898898, "field 'realtive_4008898898'"), R.id.realtive_4008898898, "field 'realtive_4008898898'");
  }

  /**
   * Clearing the fields lets the activity drop its references to the view tree; any access to
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.titleview = null;
    target.img_122_add = null;
    target.img_119_add = null;
    target.img_110_add = null;
    target.img_120_add = null;
    target.img_95511_add = null;
    target.img_95518_add = null;
    target.img_95500_add = null;
    target.img_95589_add = null;
    target.img_95585_add = null;
    target.img_95550_add = null;
    target.img_4008898898_add = null;
    target.btn_sos_add = null;
    target.list_sos = null;
    target.realtive_122 = null;
    target.realtive_119 = null;
    target.realtive_110 = null;
    target.realtive_120 = null;
    target.realtive_95511 = null;
    target.realtive_95518 = null;
    target.realtive_95500 = null;
    target.realtive_95589 = null;
    target.realtive_95585 = null;
    target.realtive_95550 = null;
    target.realtive_4008898898 = null;
  }
}
