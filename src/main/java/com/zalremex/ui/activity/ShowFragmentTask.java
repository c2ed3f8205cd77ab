/*
 * Runnable for AboutActivity that shows videoPlayFragment in a new fragment transaction. It
 * commits only when the fragment is hidden, so a fragment that is already visible causes no
 * transaction.
 */
package com.zalremex.ui.activity;

import android.app.FragmentTransaction;

class ShowFragmentTask implements Runnable {
        final AboutActivity activity; 
        ShowFragmentTask(AboutActivity activity) {
            this.activity = activity;
        }
        public void run() {
            if(activity.videoPlayFragment.isHidden()){
                FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
                fragmentTransaction.show(activity.videoPlayFragment);
                fragmentTransaction.commit();
            }
        }
    }
