/*
 * Binds the six view fields of StartActivity. bind looks up each view by integer id in the source,
 * casts it to the field's widget type and stores it on the target; unbind sets all six back to
 * null. A missing or mistyped view makes bind throw, so once binding succeeds every field holds a
 * view.
 */
package com.zalremex.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class StartActivity$$ViewBinder implements ButterKnife.ViewBinder<StartActivity> {


    @Override
    public void bind(final Finder finder, final StartActivity target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131362216, "field 'tvLogin'");
        target.tvLogin = (TextView) finder.castView(view, 2131362216, "field 'tvLogin'");
        view = (View) finder.findRequiredView(source, 2131362217, "field 'tvRegiste'");
        target.tvRegiste = (TextView) finder.castView(view, 2131362217, "field 'tvRegiste'");
        view = (View) finder.findRequiredView(source, 2131362218, "field 'ivLoginWx'");
        target.ivLoginWx = (ImageView) finder.castView(view, 2131362218, "field 'ivLoginWx'");
        view = (View) finder.findRequiredView(source, 2131362219, "field 'ivLoginQq'");
        target.ivLoginQq = (ImageView) finder.castView(view, 2131362219, "field 'ivLoginQq'");
        view = (View) finder.findRequiredView(source, 2131362220, "field 'ivLoginSina'");
        target.ivLoginSina = (ImageView) finder.castView(view, 2131362220, "field 'ivLoginSina'");
        // linear_start is bound last, yet it is the row StartActivity reveals when started with
        // exit set to true.
        view = (View) finder.findRequiredView(source, 2131362215, "field 'linear_start'");
        target.linear_start = (LinearLayout) finder.castView(view, 2131362215, "field 'linear_start'");
    }

    @Override
    public void unbind(StartActivity target) {
        // After unbind these fields are null, so StartActivity's click and setup code must not
        // touch them past that point.
        target.tvLogin = null;
        target.tvRegiste = null;
        target.ivLoginWx = null;
        target.ivLoginQq = null;
        target.ivLoginSina = null;
        target.linear_start = null;
    }
}
