/*
 * Shows firmware update progress: initViews starts a thread that runs FirmWareProgressRunnable on
 * this activity, and the progress, handler and running fields are the state it shares with that
 * thread. onDestroy sets running to false, but only while the thread is still alive, and this is
 * the only stop signal it sends.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.chemi.TopView;

public class FirmWareUpdateActivity extends BaseSwipeActivity{
    @Bind(R.id.titleV_top)                          TopView titleV_top;
    @Bind(R.id.pb_fire_ware_update)                 ProgressBar pb_fire_ware_update;    //进度条

    int progress = 0;
    Handler handler = new Handler();
    /**
     * Stays true for the life of the screen until onDestroy clears it.
     */
    boolean running = true;
    private Thread updateThread;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_setting_update_layout;
    }

    @Override
    protected void initViews() {
        titleV_top.getUserImageView().setVisibility(View.GONE);
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);
        titleV_top.setTitle(getString(R.string.mine_setting_title8_3));
        titleV_top.getIconBackButton().setOnClickListener(new FirmWareUpdateNoopListener(FirmWareUpdateActivity.this));

        // The thread starts as soon as the views are set up, before initData runs, and the
        // reference is kept so onDestroy can check whether it is alive.
        updateThread = new Thread(new FirmWareProgressRunnable(FirmWareUpdateActivity.this));
        updateThread.start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // 线程是否存活
        if (updateThread != null && updateThread.isAlive()) {
            running = false;
        }
        super.onDestroy();
    }
}
