/*
 * Opens NaviCustomActivity through IntentUtil when the attached view is clicked, passing only the
 * activity and the target class.
 */
package com.zalremex.ui.activity;

import android.view.View;

import com.zalremex.util.IntentUtil;

class NaviCustomOpenListener implements View.OnClickListener {
        final GaodeMapNaviActivity activity;
        NaviCustomOpenListener(GaodeMapNaviActivity activity) {
            this.activity = activity;
        }
        public void onClick(View v) {
            IntentUtil.startActivity(activity, NaviCustomActivity.class);
        }
    }
