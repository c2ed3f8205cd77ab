/*
 * Confirms a day and time picked on three wheels for either the wake or the sleep setting of
 * DeviceSettingActivity. It writes the chosen day label and a zero-padded time to that setting's
 * text views and stores the picked values in the activity's target fields. It also copies
 * isSleepSetting into isDelayedSleepChecked and closes the bottom dialog.
 */
package com.zalremex.ui.activity;

import android.view.View;

class WakeSleepConfirmListener implements View.OnClickListener {
    final DeviceSettingActivity activity;
    /**
     * A mode of 1 writes the wake views and 2 the sleep views. Any other value only resets the
     * targets, copies the flag and closes the dialog.
     */
    final int mode;

    WakeSleepConfirmListener(DeviceSettingActivity deviceSettingActivity, int i) {
        this.activity = deviceSettingActivity;
        this.mode = i;
    }

    public void onClick(View v) {
        // The targets are zeroed first, so they stay 0 when weekLabels is null or empty or the
        // mode is unknown.
        this.activity.targetWeekDay = 0;
        this.activity.targetHour = 0;
        this.activity.targetMinute = 0;
        if (this.mode == 1) {
            if (this.activity.weekLabels != null && this.activity.weekLabels.size() > 0) {
                // The week wheel index picks the label, so the wheel items and weekLabels must
                // line up.
                this.activity.tvBodyguardSettingWakeDay.setText((CharSequence) this.activity.weekLabels.get(this.activity.wheelWeek.getCurrentItem()));
                // Hour items are shown one-based, minute items as they are, and each part is
                // zero-padded to two digits. For example, hour item 8 and minute item 5 give "09:05".
                if (this.activity.wheelHour.getCurrentItem() + 1 < 10) {
                    if (this.activity.wheelMinute.getCurrentItem() < 10) {
                        this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem()).toString());
                    } else {
                        this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem()).toString());
                    }
                } else if (this.activity.wheelMinute.getCurrentItem() < 10) {
                    this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem()).toString());
                } else {
                    this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem()).toString());
                }
                // Stored as the displayed values: week and hour one-based, the minute as it is.
                this.activity.targetWeekDay = this.activity.wheelWeek.getCurrentItem() + 1;
                this.activity.targetHour = this.activity.wheelHour.getCurrentItem() + 1;
                this.activity.targetMinute = this.activity.wheelMinute.getCurrentItem();
            }
        } else if (this.mode == 2 && this.activity.weekLabels != null && this.activity.weekLabels.size() > 0) {
            this.activity.tvBodyguardSettingSleepDay.setText((CharSequence) this.activity.weekLabels.get(this.activity.wheelWeek.getCurrentItem()));
            if (this.activity.wheelHour.getCurrentItem() + 1 < 10) {
                if (this.activity.wheelMinute.getCurrentItem() < 10) {
                    this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem()).toString());
                } else {
                    this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem()).toString());
                }
            } else if (this.activity.wheelMinute.getCurrentItem() < 10) {
                this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem()).toString());
            } else {
                this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem()).toString());
            }
            // For example, week item 0, hour item 21 and minute item 30 give targets 1, 22 and 30.
            this.activity.targetWeekDay = this.activity.wheelWeek.getCurrentItem() + 1;
            this.activity.targetHour = this.activity.wheelHour.getCurrentItem() + 1;
            this.activity.targetMinute = this.activity.wheelMinute.getCurrentItem();
        }
        // Copied in every mode, even when no time was stored.
        this.activity.isDelayedSleepChecked = this.activity.isSleepSetting;
        // The bottom dialog may be null; in that case only the fields change.
        if (this.activity.bottomDialog != null) {
            this.activity.bottomDialog.dismiss();
        }
    }
}
