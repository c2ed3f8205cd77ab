/*
 * Clears VideoCurrentView.guojin_state, posts currentView.runnable_guojin to uiHandler 15 times
 * 200 ms apart (about 3 s), then sets the flag, posts once more and clears
 * CarBodyguardFragment.checkThread; the sleeps block whichever thread runs it.
 */
package com.zalremex.ui.fragment;

import com.zalremex.ui.view.VideoCurrentView;

class GuojinTask implements Runnable {
		
    final CarBodyguardFragment activity;
    GuojinTask(CarBodyguardFragment activity) {
       this.activity=activity;
    }

	@Override
    public void run() {
		VideoCurrentView.guojin_state=false;
		for (int i = 0; i < 15; i++) {
			activity.uiHandler.post(activity.currentView.runnable_guojin);
			try {
				Thread.sleep(200L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		VideoCurrentView.guojin_state=true;
		activity.uiHandler.post(activity.currentView.runnable_guojin);
		CarBodyguardFragment.checkThread=null;
    }
}
