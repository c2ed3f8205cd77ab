/*
 * Copies views from an inflated layout into the fields of a GaodeMapNaviActivity, and later clears
 * them. bind looks up each view by resource id through the ButterKnife Finder and casts it to the
 * type of the field that stores it. unbind sets the same 26 fields back to null. bind must run
 * before the activity touches any of these fields, and after unbind they stay null until the next
 * bind.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

/**
 * T is bounded by GaodeMapNaviActivity so the package-private fields can be assigned directly.
 * This class must stay in the activity's package for those assignments to compile.
 */
public class GaodeMapNaviActivity$$ViewBinder<T extends GaodeMapNaviActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each pair first requires the view
        // and then casts it. findRequiredView fails with the quoted description when the id is
        // absent from source, so a layout that drops any of these ids breaks binding here instead
        // of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");

        view = finder.findRequiredView(source, R.id.title_search, "field 'title_search'");
        target.title_search = finder.castView(view, R.id.title_search, "field 'title_search'");

        view = finder.findRequiredView(source, R.id.img_my_location, "field 'img_my_location'");
        target.img_my_location = finder.castView(view, R.id.img_my_location, "field 'img_my_location'");

        // The map view is bound like any other view here; its lifecycle calls (onCreate, onResume,
        // onPause, onDestroy) are made by the activity.
        view = finder.findRequiredView(source, R.id.route_map, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.route_map, "field 'mMapView'");

        view = finder.findRequiredView(source, R.id.gaode_horizontalscrollview, "field 'horizontalscrollview'");
        target.horizontalscrollview = finder.castView(view, R.id.gaode_horizontalscrollview, "field 'horizontalscrollview'");

        view = finder.findRequiredView(source, R.id.gaode_relative_bottom, "field 'relative_bottom'");
        target.relative_bottom = finder.castView(view, R.id.gaode_relative_bottom, "field 'relative_bottom'");

        view = finder.findRequiredView(source, R.id.gaode_linear_left, "field 'linear_left'");
        target.linear_left = finder.castView(view, R.id.gaode_linear_left, "field 'linear_left'");

        view = finder.findRequiredView(source, R.id.gaode_button_bottom_route_type, "field 'btn_gaode_bottom'");
        target.btn_gaode_bottom = finder.castView(view, R.id.gaode_button_bottom_route_type, "field 'btn_gaode_bottom'");

        view = finder.findRequiredView(source, R.id.calc_route_cancel, "field 'tv_btn_calc_route_cancel'");
        target.tv_btn_calc_route_cancel = finder.castView(view, R.id.calc_route_cancel, "field 'tv_btn_calc_route_cancel'");

        view = finder.findRequiredView(source, R.id.calc_route_start, "field 'tv_btn_calc_route_start'");
        target.tv_btn_calc_route_start = finder.castView(view, R.id.calc_route_start, "field 'tv_btn_calc_route_start'");

        view = finder.findRequiredView(source, R.id.calc_route_my_location_start, "field 'iv_btn_my_location_start'");
        target.iv_btn_my_location_start = finder.castView(view, R.id.calc_route_my_location_start, "field 'iv_btn_my_location_start'");

        // et_calc_route_start is declared as an EditText, so the view with this id must be one.
        // castView reports a mismatched view type with this description instead of returning it.
        view = finder.findRequiredView(source, R.id.calc_route_start_text, "field 'et_calc_route_start'");
        target.et_calc_route_start = finder.castView(view, R.id.calc_route_start_text, "field 'et_calc_route_start'");

        view = finder.findRequiredView(source, R.id.calc_route_switch_location, "field 'iv_btn_switch_location'");
        target.iv_btn_switch_location = finder.castView(view, R.id.calc_route_switch_location, "field 'iv_btn_switch_location'");

        view = finder.findRequiredView(source, R.id.calc_route_my_location_dest, "field 'iv_btn_my_location_dest'");
        target.iv_btn_my_location_dest = finder.castView(view, R.id.calc_route_my_location_dest, "field 'iv_btn_my_location_dest'");

        view = finder.findRequiredView(source, R.id.calc_route_end_text, "field 'et_calc_route_dest'");
        target.et_calc_route_dest = finder.castView(view, R.id.calc_route_end_text, "field 'et_calc_route_dest'");

        view = finder.findRequiredView(source, R.id.calc_route_tip_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.calc_route_tip_list, "field 'listView'");

        view = finder.findRequiredView(source, R.id.gaode_txt_horizontal_4, "field 'txt_horizontal_4'");
        target.txt_horizontal_4 = finder.castView(view, R.id.gaode_txt_horizontal_4, "field 'txt_horizontal_4'");

        view = finder.findRequiredView(source, R.id.gaode_txt_horizontal_1, "field 'txt_horizontal_1'");
        target.txt_horizontal_1 = finder.castView(view, R.id.gaode_txt_horizontal_1, "field 'txt_horizontal_1'");

        view = finder.findRequiredView(source, R.id.gaode_txt_horizontal_0, "field 'txt_horizontal_0'");
        target.txt_horizontal_0 = finder.castView(view, R.id.gaode_txt_horizontal_0, "field 'txt_horizontal_0'");

        view = finder.findRequiredView(source, R.id.gaode_txt_horizontal_12, "field 'txt_horizontal_12'");
        target.txt_horizontal_12 = finder.castView(view, R.id.gaode_txt_horizontal_12, "field 'txt_horizontal_12'");

        view = finder.findRequiredView(source, R.id.gaode_txt_horizontal_3, "field 'txt_horizontal_3'");
        target.txt_horizontal_3 = finder.castView(view, R.id.gaode_txt_horizontal_3, "field 'txt_horizontal_3'");

        view = finder.findRequiredView(source, R.id.gaode_txt_horizontal_2, "field 'txt_horizontal_2'");
        target.txt_horizontal_2 = finder.castView(view, R.id.gaode_txt_horizontal_2, "field 'txt_horizontal_2'");

        view = finder.findRequiredView(source, R.id.gaode_txt_time, "field 'txt_time'");
        target.txt_time = finder.castView(view, R.id.gaode_txt_time, "field 'txt_time'");

        view = finder.findRequiredView(source, R.id.gaode_txt_speed, "field 'txt_speed'");
        target.txt_speed = finder.castView(view, R.id.gaode_txt_speed, "field 'txt_speed'");

        // Field names do not follow the ids here: txt_money receives the view with id
        // gaode_txt_kilometer, and the next pair puts gaode_txt_money into txt_traff. If either id
        // or field changes, the binder and the @Bind annotations in the activity must change
        // together.
        view = finder.findRequiredView(source, R.id.gaode_txt_kilometer, "field 'txt_money'");
        target.txt_money = finder.castView(view, R.id.gaode_txt_kilometer, "field 'txt_money'");

        view = finder.findRequiredView(source, R.id.gaode_txt_money, "field 'txt_traff'");
        target.txt_traff = finder.castView(view, R.id.gaode_txt_money, "field 'txt_traff'");
    }

    /**
     * Nulls every field that bind assigned, one line per bound field, so the activity no longer
     * holds the view hierarchy. This list must grow or shrink together with the lookups in bind.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.title_search = null;
        target.img_my_location = null;
        target.mMapView = null;
        target.horizontalscrollview = null;
        target.relative_bottom = null;
        target.linear_left = null;
        target.btn_gaode_bottom = null;
        target.tv_btn_calc_route_cancel = null;
        target.tv_btn_calc_route_start = null;
        target.iv_btn_my_location_start = null;
        target.et_calc_route_start = null;
        target.iv_btn_switch_location = null;
        target.iv_btn_my_location_dest = null;
        target.et_calc_route_dest = null;
        target.listView = null;
        target.txt_horizontal_4 = null;
        target.txt_horizontal_1 = null;
        target.txt_horizontal_0 = null;
        target.txt_horizontal_12 = null;
        target.txt_horizontal_3 = null;
        target.txt_horizontal_2 = null;
        target.txt_time = null;
        target.txt_speed = null;
        target.txt_money = null;
        target.txt_traff = null;
    }
}
