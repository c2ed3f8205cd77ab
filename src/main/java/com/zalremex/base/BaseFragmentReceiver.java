/*
 * Forwards every broadcast it receives to its BaseFragment's onActionReceived, holding a strong
 * reference to that fragment.
 */
package com.zalremex.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BaseFragmentReceiver extends BroadcastReceiver {
    final BaseFragment fragment;

    BaseFragmentReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onActionReceived(context, intent);
    }
}
