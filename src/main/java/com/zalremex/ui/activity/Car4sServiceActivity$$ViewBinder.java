/*
 * Binds each view field of Car4sServiceActivity to its view by numeric id. findRequiredView looks
 * up each view in source and castView casts it to the field's type, with the quoted field name
 * used in any error. unbind nulls the same five fields.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class Car4sServiceActivity$$ViewBinder implements ButterKnife.ViewBinder<Car4sServiceActivity> {
    /**
     * Each view is required, so a layout missing any of these ids stops binding at that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final Car4sServiceActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
        target.titleV_top = finder.castView(view, 2131361852, "field 'titleV_top'");
        view = finder.findRequiredView(source, 2131361853, "field 'tv_popup_msg'");
        target.tv_popup_msg = finder.castView(view, 2131361853, "field 'tv_popup_msg'");
        view = finder.findRequiredView(source, 2131361854, "field 'refresh_view'");
        target.refresh_view = finder.castView(view, 2131361854, "field 'refresh_view'");
        view = finder.findRequiredView(source, 2131361855, "field 'plv_list_poi'");
        target.plv_list_poi = finder.castView(view, 2131361855, "field 'plv_list_poi'");
        view = finder.findRequiredView(source, 2131361856, "field 'tv_no_poi_record'");
        target.tv_no_poi_record = finder.castView(view, 2131361856, "field 'tv_no_poi_record'");
    }

    /**
     * This clears only the fields assigned in bind.
     */
    @Override public void unbind(Car4sServiceActivity target) {
        target.titleV_top = null;
        target.tv_popup_msg = null;
        target.refresh_view = null;
        target.plv_list_poi = null;
        target.tv_no_poi_record = null;
    }
}
