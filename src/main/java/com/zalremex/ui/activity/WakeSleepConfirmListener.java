package com.zalremex.ui.activity;

import android.view.View;

/**
 * Confirms the week/hour/minute wheel choice for the wake (mode 1) or sleep (mode 2) setting and
 * closes the bottom picker dialog.
 */
class WakeSleepConfirmListener implements View.OnClickListener {
    final DeviceSettingActivity activity;
    final int mode;

    WakeSleepConfirmListener(DeviceSettingActivity deviceSettingActivity, int i) {
        this.activity = deviceSettingActivity;
        this.mode = i;
    }

    public void onClick(View v) {
        // Reset first so that an empty week list or any other mode leaves all three pending values
        // at 0.
        this.activity.targetWeekDay = 0;
        this.activity.targetHour = 0;
        this.activity.targetMinute = 0;
        if (this.mode == 1) {
            if (this.activity.weekLabels != null && this.activity.weekLabels.size() > 0) {
                // The week wheel position indexes weekLabels directly, so the wheel and the list
                // must have the same order and length.
                this.activity.tvBodyguardSettingWakeDay.setText((CharSequence) this.activity.weekLabels.get(this.activity.wheelWeek.getCurrentItem()));
                // Wheel items are zero-based and shown one-based, and each part is zero-padded to
                // two digits. For example, hour item 8 and minute item 4 give "09:05".
                if (this.activity.wheelHour.getCurrentItem() + 1 < 10) {
                    if (this.activity.wheelMinute.getCurrentItem() + 1 < 10) {
                        this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
                    } else {
                        this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
                    }
                } else if (this.activity.wheelMinute.getCurrentItem() + 1 < 10) {
                    this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
                } else {
                    this.activity.tvBodyguardSettingWakeTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
                }
                // Stored one-based, matching the displayed values rather than the raw wheel
                // positions.
                this.activity.targetWeekDay = this.activity.wheelWeek.getCurrentItem() + 1;
                this.activity.targetHour = this.activity.wheelHour.getCurrentItem() + 1;
                this.activity.targetMinute = this.activity.wheelMinute.getCurrentItem() + 1;
            }
        } else if (this.mode == 2 && this.activity.weekLabels != null && this.activity.weekLabels.size() > 0) {
            this.activity.tvBodyguardSettingSleepDay.setText((CharSequence) this.activity.weekLabels.get(this.activity.wheelWeek.getCurrentItem()));
            if (this.activity.wheelHour.getCurrentItem() + 1 < 10) {
                if (this.activity.wheelMinute.getCurrentItem() + 1 < 10) {
                    this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
                } else {
                    this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder("0").append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
                }
            } else if (this.activity.wheelMinute.getCurrentItem() + 1 < 10) {
                this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":0").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
            } else {
                this.activity.tvBodyguardSettingSleepTime.setText(new StringBuilder().append(this.activity.wheelHour.getCurrentItem() + 1).append(":").append(this.activity.wheelMinute.getCurrentItem() + 1).toString());
            }
            this.activity.targetWeekDay = this.activity.wheelWeek.getCurrentItem() + 1;
            this.activity.targetHour = this.activity.wheelHour.getCurrentItem() + 1;
            this.activity.targetMinute = this.activity.wheelMinute.getCurrentItem() + 1;
        }
        // Copied for both modes, even when no time was applied.
        this.activity.isDelayedSleepChecked = this.activity.isSleepSetting;
        if (this.activity.bottomDialog != null) {
            this.activity.bottomDialog.dismiss();
        }
    }
}
