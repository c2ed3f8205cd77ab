/*
 * Fills the twelve view fields of VideoViewPlayerActivity from a source by numeric id and clears
 * them again on unbind. Each lookup is followed by a cast to the field's type. A description
 * string naming the field is passed along and used in ButterKnife's error message if the view is
 * missing or has the wrong type. Code that touches these fields needs bind to have run first, and
 * after unbind the fields are null.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VideoViewPlayerActivity$$ViewBinder<T extends VideoViewPlayerActivity> implements ViewBinder<T> {
    /**
     * The single local view is reused for every lookup, and each field gets its view from a pair
     * of calls on the same id.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null, so a layout lacking this id stops
        // binding at once rather than leaving the field null.
        view = finder.findRequiredView(source, 2131362263, "field 'videoPlayerVideoview'");
        // castView converts the view to the field's declared type, here VideoView, and reports a
        // mismatch using the same description.
        target.videoPlayerVideoview = finder.castView(view, 2131362263, "field 'videoPlayerVideoview'");
        view = finder.findRequiredView(source, 2131362253, "field 'videoBackBtn'");
        target.videoBackBtn = finder.castView(view, 2131362253, "field 'videoBackBtn'");
        view = finder.findRequiredView(source, 2131362254, "field 'videoplayerTopTitle'");
        target.videoplayerTopTitle = finder.castView(view, 2131362254, "field 'videoplayerTopTitle'");
        view = finder.findRequiredView(source, 2131362255, "field 'videoplayerTopSetting'");
        target.videoplayerTopSetting = finder.castView(view, 2131362255, "field 'videoplayerTopSetting'");
        view = finder.findRequiredView(source, 2131362252, "field 'videoplayerTitleView'");
        target.videoplayerTitleView = finder.castView(view, 2131362252, "field 'videoplayerTitleView'");
        view = finder.findRequiredView(source, 2131362257, "field 'videoplayerSeekbar'");
        target.videoplayerSeekbar = finder.castView(view, 2131362257, "field 'videoplayerSeekbar'");
        view = finder.findRequiredView(source, 2131362258, "field 'imgVideoPlayState'");
        target.imgVideoPlayState = finder.castView(view, 2131362258, "field 'imgVideoPlayState'");
        view = finder.findRequiredView(source, 2131362259, "field 'imgVideoPlayBack'");
        target.imgVideoPlayBack = finder.castView(view, 2131362259, "field 'imgVideoPlayBack'");
        view = finder.findRequiredView(source, 2131362260, "field 'imgVideoPlayForward'");
        target.imgVideoPlayForward = finder.castView(view, 2131362260, "field 'imgVideoPlayForward'");
        view = finder.findRequiredView(source, 2131362261, "field 'tvVideoplayerTotaltime'");
        target.tvVideoplayerTotaltime = finder.castView(view, 2131362261, "field 'tvVideoplayerTotaltime'");
        view = finder.findRequiredView(source, 2131362262, "field 'tvVideoplayerCurtime'");
        target.tvVideoplayerCurtime = finder.castView(view, 2131362262, "field 'tvVideoplayerCurtime'");
        view = finder.findRequiredView(source, 2131362256, "field 'videoplayerBottomView'");
        target.videoplayerBottomView = finder.castView(view, 2131362256, "field 'videoplayerBottomView'");
    }

    /**
     * Nulls every bound field so the activity no longer holds its views; unlike bind, no lookup
     * happens here.
     */
    @Override public void unbind(T target) {
        target.videoPlayerVideoview = null;
        target.videoBackBtn = null;
        target.videoplayerTopTitle = null;
        target.videoplayerTopSetting = null;
        target.videoplayerTitleView = null;
        target.videoplayerSeekbar = null;
        target.imgVideoPlayState = null;
        target.imgVideoPlayBack = null;
        target.imgVideoPlayForward = null;
        target.tvVideoplayerTotaltime = null;
        target.tvVideoplayerCurtime = null;
        target.videoplayerBottomView = null;
    }
}
