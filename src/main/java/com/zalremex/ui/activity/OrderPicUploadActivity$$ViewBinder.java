/*
 * Connects the ten view fields of OrderPicUploadActivity to views in its layout and later detaches
 * them. bind looks up each id in source through the Finder, casts the found view to the field's
 * type and assigns it; unbind sets every one of those fields back to null. bind must run before
 * the activity touches any of these views, and after unbind each of them reads as null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalremex.R;

/**
 * The type bound on T lets this binder serve OrderPicUploadActivity or any subclass, since it only
 * writes fields that activity declares.
 */
public class OrderPicUploadActivity$$ViewBinder<T extends OrderPicUploadActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Each id is fetched with findRequiredView, so a layout lacking one of these ten views
        // makes bind fail rather than leave a field null. The description string names the field
        // in that failure.
        View view;
        view = finder.findRequiredView(source, R.id.titleview, "field 'titleview'");
        target.titleview = finder.castView(view, R.id.titleview, "field 'titleview'");
        view = finder.findRequiredView(source, R.id.tv_btn_change_install_pic, "field 'tv_btn_change_install_pic'");
        target.tv_btn_change_install_pic = finder.castView(view, R.id.tv_btn_change_install_pic, "field 'tv_btn_change_install_pic'");
        view = finder.findRequiredView(source, R.id.tv_btn_add_install_pic, "field 'tv_btn_add_install_pic'");
        target.tv_btn_add_install_pic = finder.castView(view, R.id.tv_btn_add_install_pic, "field 'tv_btn_add_install_pic'");
        view = finder.findRequiredView(source, R.id.iv_add_install_pic, "field 'iv_add_install_pic'");
        target.iv_add_install_pic = finder.castView(view, R.id.iv_add_install_pic, "field 'iv_add_install_pic'");
        view = finder.findRequiredView(source, R.id.tv_btn_change_install_insure_pic, "field 'tv_btn_change_install_insure_pic'");
        target.tv_btn_change_install_insure_pic = finder.castView(view, R.id.tv_btn_change_install_insure_pic, "field 'tv_btn_change_install_insure_pic'");
        view = finder.findRequiredView(source, R.id.tv_btn_add_install_insure_pic, "field 'tv_btn_add_install_insure_pic'");
        target.tv_btn_add_install_insure_pic = finder.castView(view, R.id.tv_btn_add_install_insure_pic, "field 'tv_btn_add_install_insure_pic'");
        view = finder.findRequiredView(source, R.id.iv_add_install_insure_pic, "field 'iv_add_install_insure_pic'");
        target.iv_add_install_insure_pic = finder.castView(view, R.id.iv_add_install_insure_pic, "field 'iv_add_install_insure_pic'");
        view = finder.findRequiredView(source, R.id.tv_btn_change_pic, "field 'tv_btn_change_pic'");
        target.tv_btn_change_pic = finder.castView(view, R.id.tv_btn_change_pic, "field 'tv_btn_change_pic'");
        view = finder.findRequiredView(source, R.id.tv_btn_add_pic, "field 'tv_btn_add_pic'");
        target.tv_btn_add_pic = finder.castView(view, R.id.tv_btn_add_pic, "field 'tv_btn_add_pic'");
        view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic'");
        target.iv_add_pic = finder.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be collected while the activity object itself
        // lives on.
        target.titleview = null;
        target.tv_btn_change_install_pic = null;
        target.tv_btn_add_install_pic = null;
        target.iv_add_install_pic = null;
        target.tv_btn_change_install_insure_pic = null;
        target.tv_btn_add_install_insure_pic = null;
        target.iv_add_install_insure_pic = null;
        target.tv_btn_change_pic = null;
        target.tv_btn_add_pic = null;
        target.iv_add_pic = null;
    }
}
