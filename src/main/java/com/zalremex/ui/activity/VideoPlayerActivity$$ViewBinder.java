/*
 * Connects the VideoPlayerActivity's player screen views to its fields, and is the place to update
 * when a bound id or field changes. bind runs one lookup and one cast per field, in the same order
 * the fields are declared in the activity. The order has no effect on the result, because each
 * pair of calls only touches its own field. findRequiredView fails if the layout lacks the id, and
 * castView fails if the view is not the field's type. In both cases the quoted field name appears
 * in the error, which names the field to check. unbind nulls the same twelve fields so the
 * activity keeps no view references after unbinding.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalremex.R;

public class VideoPlayerActivity$$ViewBinder implements ButterKnife.ViewBinder<VideoPlayerActivity> {

  @Override
  public void bind(ButterKnife.Finder finder, final VideoPlayerActivity target, Object source) {
    View view;
    // The surface view is the drawing target for decoded video frames.
    view = finder.findRequiredView(source, R.id.videoplayer_surfaceview, "field 'videoPlayerSurfaceview'");
    target.videoPlayerSurfaceview = finder.castView(view, R.id.videoplayer_surfaceview, "field 'videoPlayerSurfaceview'");
    view = finder.findRequiredView(source, R.id.videoplayer_backBtn, "field 'videoBackBtn'");
    target.videoBackBtn = finder.castView(view, R.id.videoplayer_backBtn, "field 'videoBackBtn'");
    view = finder.findRequiredView(source, R.id.videoplayer_top_title, "field 'videoplayerTopTitle'");
    target.videoplayerTopTitle = finder.castView(view, R.id.videoplayer_top_title, "field 'videoplayerTopTitle'");
    view = finder.findRequiredView(source, R.id.videoplayer_top_settings, "field 'videoplayerTopSetting'");
    target.videoplayerTopSetting = finder.castView(view, R.id.videoplayer_top_settings, "field 'videoplayerTopSetting'");
    view = finder.findRequiredView(source, R.id.videoplayer_titleView, "field 'videoplayerTitleView'");
    target.videoplayerTitleView = finder.castView(view, R.id.videoplayer_titleView, "field 'videoplayerTitleView'");
    // The seek bar, play-state image and time labels are the playback controls the activity
    // updates as it plays, pauses and resets.
    view = finder.findRequiredView(source, R.id.videoplayer_seekbar, "field 'videoplayerSeekbar'");
    target.videoplayerSeekbar = finder.castView(view, R.id.videoplayer_seekbar, "field 'videoplayerSeekbar'");
    view = finder.findRequiredView(source, R.id.img_video_play_state, "field 'imgVideoPlayState'");
    target.imgVideoPlayState = finder.castView(view, R.id.img_video_play_state, "field 'imgVideoPlayState'");
    view = finder.findRequiredView(source, R.id.img_video_play_back, "field 'imgVideoPlayBack'");
    target.imgVideoPlayBack = finder.castView(view, R.id.img_video_play_back, "field 'imgVideoPlayBack'");
    view = finder.findRequiredView(source, R.id.img_video_play_forward, "field 'imgVideoPlayForward'");
    target.imgVideoPlayForward = finder.castView(view, R.id.img_video_play_forward, "field 'imgVideoPlayForward'");
    view = finder.findRequiredView(source, R.id.tv_videoplayer_totaltime, "field 'tvVideoplayerTotaltime'");
    target.tvVideoplayerTotaltime = finder.castView(view, R.id.tv_videoplayer_totaltime, "field 'tvVideoplayerTotaltime'");
    view = finder.findRequiredView(source, R.id.tv_videoplayer_curtime, "field 'tvVideoplayerCurtime'");
    target.tvVideoplayerCurtime = finder.castView(view, R.id.tv_videoplayer_curtime, "field 'tvVideoplayerCurtime'");
    // The bottom container is bound last; like every other lookup, it is independent of the rest.
    view = finder.findRequiredView(source, R.id.videoplayer_bottom_view, "field 'videoplayerBottomView'");
    target.videoplayerBottomView = finder.castView(view, R.id.videoplayer_bottom_view, "field 'videoplayerBottomView'");
  }

  @Override
  public void unbind(VideoPlayerActivity target) {
    // Nulling follows the same field order as bind, so a field added there needs a matching line
    // here.
    target.videoPlayerSurfaceview = null;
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
