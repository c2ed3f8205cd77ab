/*
 * Forwards every broadcast it receives to its BaseSwipeActivity's onActionReceived, holding a
 * strong reference to that activity.
 */
package com.zalremex.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SwipeActivityReceiver extends BroadcastReceiver {
    final BaseSwipeActivity activity;

    SwipeActivityReceiver(BaseSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onActionReceived(context, intent);
    }
}
