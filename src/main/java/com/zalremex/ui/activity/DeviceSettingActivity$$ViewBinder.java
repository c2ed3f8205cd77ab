/*
 * Copies views from a layout into the fields of a DeviceSettingActivity, and later clears them.
 * bind looks up each view by its numeric resource ID in the given source, casts it to the type of
 * the matching field and assigns it. unbind sets the same fifteen fields back to null. Both
 * methods name exactly the fields that DeviceSettingActivity marks with @Bind, so adding or
 * removing a bound view means changing both methods here.
 */
package com.zalremex.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DeviceSettingActivity$$ViewBinder implements ViewBinder<DeviceSettingActivity> {
  /**
   * Every pair of calls follows one pattern. findRequiredView fails with an error built from the
   * quoted field description when the source has no view with that ID. castView converts the found
   * view to the field's declared type. A layout that lacks a view, or holds one of the wrong
   * widget class, stops binding at that field. Fields are filled in declaration order, so an
   * earlier failure leaves the later fields unset.
   */
  @Override public void bind(final Finder finder, final DeviceSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361809, "field 'titleview'");
    target.titleview = finder.castView(view, 2131361809, "field 'titleview'");
    view = finder.findRequiredView(source, 2131361975, "field 'tvBodyguardSettingWakeDay'");
    target.tvBodyguardSettingWakeDay = finder.castView(view, 2131361975, "field 'tvBodyguardSettingWakeDay'");
    view = finder.findRequiredView(source, 2131361976, "field 'tvBodyguardSettingWakeTime'");
    target.tvBodyguardSettingWakeTime = finder.castView(view, 2131361976, "field 'tvBodyguardSettingWakeTime'");
    view = finder.findRequiredView(source, 2131361974, "field 'bodyguardSettingWakeTimer'");
    target.bodyguardSettingWakeTimer = finder.castView(view, 2131361974, "field 'bodyguardSettingWakeTimer'");
    view = finder.findRequiredView(source, 2131361972, "field 'bodyguardSettingWake'");
    target.bodyguardSettingWake = finder.castView(view, 2131361972, "field 'bodyguardSettingWake'");
    view = finder.findRequiredView(source, 2131361981, "field 'tvBodyguardSettingSleepDay'");
    target.tvBodyguardSettingSleepDay = finder.castView(view, 2131361981, "field 'tvBodyguardSettingSleepDay'");
    view = finder.findRequiredView(source, 2131361982, "field 'tvBodyguardSettingSleepTime'");
    target.tvBodyguardSettingSleepTime = finder.castView(view, 2131361982, "field 'tvBodyguardSettingSleepTime'");
    view = finder.findRequiredView(source, 2131361980, "field 'bodyguardSettingSleepTimer'");
    target.bodyguardSettingSleepTimer = finder.castView(view, 2131361980, "field 'bodyguardSettingSleepTimer'");
    view = finder.findRequiredView(source, 2131361978, "field 'bodyguardSettingSleep'");
    target.bodyguardSettingSleep = finder.castView(view, 2131361978, "field 'bodyguardSettingSleep'");
    view = finder.findRequiredView(source, 2131361977, "field 'tvBodyguardSettingWakeSelect'");
    target.tvBodyguardSettingWakeSelect = finder.castView(view, 2131361977, "field 'tvBodyguardSettingWakeSelect'");
    view = finder.findRequiredView(source, 2131361983, "field 'tvBodyguardSettingSleepSelect'");
    target.tvBodyguardSettingSleepSelect = finder.castView(view, 2131361983, "field 'tvBodyguardSettingSleepSelect'");
    view = finder.findRequiredView(source, 2131361986, "field 'checkBodyguardSettingDelayedSleep'");
    target.checkBodyguardSettingDelayedSleep = finder.castView(view, 2131361986, "field 'checkBodyguardSettingDelayedSleep'");
    view = finder.findRequiredView(source, 2131361984, "field 'bodyguardSettingDelayedSleep'");
    target.bodyguardSettingDelayedSleep = finder.castView(view, 2131361984, "field 'bodyguardSettingDelayedSleep'");
    view = finder.findRequiredView(source, 2131361987, "field 'bodyguardSettingTf'");
    target.bodyguardSettingTf = finder.castView(view, 2131361987, "field 'bodyguardSettingTf'");
    view = finder.findRequiredView(source, 2131361989, "field 'bodyguardSettingDeviceVersion'");
    target.bodyguardSettingDeviceVersion = finder.castView(view, 2131361989, "field 'bodyguardSettingDeviceVersion'");
  }

  /**
   * Drops the activity's references to every view bound above, in the same order. After this call,
   * any access to these fields in the activity sees null.
   */
  @Override public void unbind(DeviceSettingActivity target) {
    target.titleview = null;
    target.tvBodyguardSettingWakeDay = null;
    target.tvBodyguardSettingWakeTime = null;
    target.bodyguardSettingWakeTimer = null;
    target.bodyguardSettingWake = null;
    target.tvBodyguardSettingSleepDay = null;
    target.tvBodyguardSettingSleepTime = null;
    target.bodyguardSettingSleepTimer = null;
    target.bodyguardSettingSleep = null;
    target.tvBodyguardSettingWakeSelect = null;
    target.tvBodyguardSettingSleepSelect = null;
    target.checkBodyguardSettingDelayedSleep = null;
    target.bodyguardSettingDelayedSleep = null;
    target.bodyguardSettingTf = null;
    target.bodyguardSettingDeviceVersion = null;
  }
}
