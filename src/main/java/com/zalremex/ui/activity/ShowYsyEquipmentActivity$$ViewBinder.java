/*
 * Binds the nine view fields of ShowYsyEquipmentActivity. bind finds each view by its integer id
 * in the given source, casts it to the field's declared widget type and assigns it to the target;
 * unbind sets the same nine fields back to null. bind has to run before the activity reads any of
 * these fields. Every lookup uses the required form, so a view missing from the source makes bind
 * throw instead of leaving a field null.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zalremex.ui.view.chemi.TopView;

public class ShowYsyEquipmentActivity$$ViewBinder implements ButterKnife.ViewBinder<ShowYsyEquipmentActivity> {


    @Override
    public void bind(final Finder finder, final ShowYsyEquipmentActivity target, Object source) {
        View view;
        // The quoted field description is used only in the error text, when the view is missing or
        // has the wrong type.
        view = (View) finder.findRequiredView(source, 2131361852, "field 'titleV_top'");
        // castView casts the found view to the field's type, and a view of another class makes it
        // throw an error naming the field.
        target.titleV_top = (TopView) finder.castView(view, 2131361852, "field 'titleV_top'");
        view = (View) finder.findRequiredView(source, 2131361884, "field 'll_container_video'");
        target.ll_container_video = (LinearLayout) finder.castView(view, 2131361884, "field 'll_container_video'");
        view = (View) finder.findRequiredView(source, 2131361886, "field 'll_container_pic'");
        target.ll_container_pic = (LinearLayout) finder.castView(view, 2131361886, "field 'll_container_pic'");
        view = (View) finder.findRequiredView(source, 2131361888, "field 'rl_item_format'");
        target.rl_item_format = (RelativeLayout) finder.castView(view, 2131361888, "field 'rl_item_format'");
        view = (View) finder.findRequiredView(source, 2131361889, "field 'rl_fire_ware_upgrade'");
        target.rl_fire_ware_upgrade = (RelativeLayout) finder.castView(view, 2131361889, "field 'rl_fire_ware_upgrade'");
        view = (View) finder.findRequiredView(source, 2131361893, "field 'tvMac'");
        target.tvMac = (TextView) finder.castView(view, 2131361893, "field 'tvMac'");
        view = (View) finder.findRequiredView(source, 2131361890, "field 'tvVersion'");
        target.tvVersion = (TextView) finder.castView(view, 2131361890, "field 'tvVersion'");
        view = (View) finder.findRequiredView(source, 2131361891, "field 'rl_item_network_state'");
        target.rl_item_network_state = (RelativeLayout) finder.castView(view, 2131361891, "field 'rl_item_network_state'");
        view = (View) finder.findRequiredView(source, 2131361892, "field 'rl_item_sim_num'");
        target.rl_item_sim_num = (RelativeLayout) finder.castView(view, 2131361892, "field 'rl_item_sim_num'");
    }

    @Override
    public void unbind(ShowYsyEquipmentActivity target) {
        // Clearing every reference stops the activity holding its views after unbinding; the
        // fields stay null until bind runs again.
        target.titleV_top = null;
        target.ll_container_video = null;
        target.ll_container_pic = null;
        target.rl_item_format = null;
        target.rl_fire_ware_upgrade = null;
        target.tvMac = null;
        target.tvVersion = null;
        target.rl_item_network_state = null;
        target.rl_item_sim_num = null;
    }
}
