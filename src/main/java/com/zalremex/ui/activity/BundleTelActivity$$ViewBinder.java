/*
 * Binds each view field of BundleTelActivity to its view by numeric id. bind looks up each
 * required view in source with findRequiredView, then castView casts it to the field's type; the
 * quoted field name is used in the error message if the view is missing or of the wrong type.
 * unbind clears the same eight fields so the activity keeps no view references afterwards.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class BundleTelActivity$$ViewBinder implements ButterKnife.ViewBinder<BundleTelActivity> {
    /**
     * Every view is required, so binding stops at the first id that is absent from the layout. The
     * fields are assigned in this order, one id per field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final BundleTelActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131361809, "field 'view_Title'");
        target.view_Title = finder.castView(view, 2131361809, "field 'view_Title'");
        view = finder.findRequiredView(source, 2131361846, "field 'edit_old_tel'");
        target.edit_old_tel = finder.castView(view, 2131361846, "field 'edit_old_tel'");
        view = finder.findRequiredView(source, 2131361848, "field 'edit_new_tel'");
        target.edit_new_tel = finder.castView(view, 2131361848, "field 'edit_new_tel'");
        view = finder.findRequiredView(source, 2131361847, "field 'edit_pwd'");
        target.edit_pwd = finder.castView(view, 2131361847, "field 'edit_pwd'");
        view = finder.findRequiredView(source, 2131361849, "field 'edit_code'");
        target.edit_code = finder.castView(view, 2131361849, "field 'edit_code'");
        view = finder.findRequiredView(source, 2131361850, "field 'bt_get_code'");
        target.bt_get_code = finder.castView(view, 2131361850, "field 'bt_get_code'");
        view = finder.findRequiredView(source, 2131361851, "field 'bt_bundle_submit'");
        target.bt_bundle_submit = finder.castView(view, 2131361851, "field 'bt_bundle_submit'");
        view = finder.findRequiredView(source, 2131361845, "field 'tv_title'");
        target.tv_title = finder.castView(view, 2131361845, "field 'tv_title'");
    }

    /**
     * This nulls exactly the fields set in bind. After it runs, any access to them from the
     * activity sees null.
     */
    @Override public void unbind(BundleTelActivity target) {
        target.view_Title = null;
        target.edit_old_tel = null;
        target.edit_new_tel = null;
        target.edit_pwd = null;
        target.edit_code = null;
        target.bt_get_code = null;
        target.bt_bundle_submit = null;
        target.tv_title = null;
    }
}
