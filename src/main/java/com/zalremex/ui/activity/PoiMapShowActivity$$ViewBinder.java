/*
 * Binds PoiMapShowActivity's container layout, top bar and map view to their fields by resource
 * id, and clears them again in unbind.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.amap.api.maps.MapView;
import com.zalremex.ui.view.chemi.TopView;

public class PoiMapShowActivity$$ViewBinder implements ViewBinder<PoiMapShowActivity> {
  /**
   * findRequiredView fails on a missing view, so the layout must contain all three ids. castView
   * gives each view its field's declared type.
   */
  @Override public void bind(final Finder finder, final PoiMapShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362150, "field 'll_container_map'");
    target.ll_container_map = finder.castView(view, 2131362150, "field 'll_container_map'");
    view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
    target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
    view = finder.findRequiredView(source, 2131362151, "field 'mapView'");
    target.mapView = finder.castView(view, 2131362151, "field 'mapView'");
  }

  /**
   * Nulls the same three fields that bind set, releasing the activity's references to the views.
   */
  @Override public void unbind(PoiMapShowActivity target) {
    target.ll_container_map = null;
    target.titleV_top = null;
    target.mapView = null;
  }
}
