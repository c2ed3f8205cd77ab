/*
 * Shows a device-info screen and runs its format and firmware-upgrade actions over the
 * application's NavigationSocket. initData registers the activity with the MessageDispatcher
 * singleton and makes that dispatcher the socket's handler, so messages the socket posts to the
 * dispatcher reach onMessage along with the codes the activity posts itself. A row click records
 * pendingAction, sends 23, 21 and 1174 to the socket, and posts 1001 (format) or 1002 (upgrade).
 * onMessage then reads step, isBusy, dialogShowing and upgradeStarted to choose the next send or
 * dialog. onDestroy unregisters the receiver and the listener, then sends 34 and 22.
 */
package com.zalremex.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.BindingDialog;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.chemi.TopView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.MessageDispatcher;
import com.zalremex.util.MessageListener;
import com.zalremex.util.ScreenUtil;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;
import com.zennora.icamera.NavigationSocket;

public class ShowYsyEquipmentActivity extends BaseSwipeActivity implements
        View.OnClickListener, MessageListener {
    @Bind(R.id.titleV_top)
    TopView titleV_top;
    @Bind(R.id.ll_container_video)
    LinearLayout ll_container_video;
    @Bind(R.id.ll_container_pic)
    LinearLayout ll_container_pic;
    @Bind(R.id.rl_item_format)
    RelativeLayout rl_item_format;
    @Bind(R.id.rl_fire_ware_upgrade)
    RelativeLayout rl_fire_ware_upgrade;

    @Bind(R.id.tv_mac)
    TextView tvMac;

    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rl_item_network_state)
    RelativeLayout rl_item_network_state;
    @Bind(R.id.rl_item_sim_num)
    RelativeLayout rl_item_sim_num;
    /**
     * Both dialogs are built on first use and then reused; only the version dialog's text changes
     * between shows.
     */
    CustomerDialog contentDialog;
    CustomerDialog formatDialog;
    BindingDialog bindingDialog;
    /**
     * Set true each time showContentDialog shows the version dialog; while it is true, later
     * version replies are not shown and a step-2 1145 sends nothing.
     */
    boolean dialogShowing = false;
    /**
     * showContentDialog can show something only while this is true. The 1124 and 1134 replies and
     * onDestroy clear it, and a 1002 skips its sends while it is true.
     */
    boolean isBusy = false;
    /**
     * Picks what a 1145 sends: 31 in step 1 and 33 in step 2. Handling a 1002 sets it to 2.
     */
    int step = 0;
    MessageDispatcher messageHandler;
    NavigationSocket socket = null;
    /**
     * Limits 31 to one send per showing of the format dialog; showFormatDialog resets it each time
     * it shows.
     */
    private boolean upgradeStarted = false;

    private BroadcastReceiver networkReceiver;
    // 0 格式化，1 固件升级
    int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void initViews() {
        ll_container_pic.setVisibility(View.GONE);
        ll_container_video.setVisibility(View.GONE);
        rl_item_network_state.setVisibility(View.GONE);
        rl_item_sim_num.setVisibility(View.GONE);
        titleV_top.getIconBackButton().setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        messageHandler = MessageDispatcher.getInstance();
        messageHandler.addListener(this);
        titleV_top.setTitle("设备查看");
        // With no stored value, tvMac keeps its layout text; the same empty check gates both click
        // actions.
        if (!StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
            tvMac.setText(TApplication.getCurrentUser().getMacCipher());
        }
        // The socket comes from the application and is used here, in onClick and in onDestroy
        // without a null check, so it must exist when this screen opens.
        socket = ((TApplication) getApplication()).getNavigationSocket();
        socket.setHandler(messageHandler);
        rl_item_format.setOnClickListener(this);
        rl_fire_ware_upgrade.setOnClickListener(this);
        tvVersion.setText("");
    }

    @Override
    protected void initListeners() {

        super.initListeners();
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(MySettingActivity.receiveAction);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onMessage(Message msg) {

        switch (msg.what) {
            case 1174: {
                CommonUtil.dismissProgressDialog();
                // msg.obj must be non-null here. In the format flow the text is only logged; in
                // the upgrade flow it is appended to the tip and shown.
                String info = msg.obj.toString();
                Logger.logDefault("固件版本信息 = " + info);
                if (pendingAction == 1)
                    showContentDialog(getString(R.string.ysy_tip_e9) + info);
                break;
            }
            case 1145: {
                // Example: in step 1 the first 1145 sends 31 and sets upgradeStarted, so later
                // 1145s send nothing until showFormatDialog shows again. In step 2, every 1145
                // sends 33 while no version dialog is up.
                if (step == 1 && !upgradeStarted) {
                    socket.sendMsg(31);
                    upgradeStarted = true;
                } else if (step == 2 && !dialogShowing) {
                    socket.sendMsg(33);
                }
                break;
            }

            case 1002: {
                // When not busy, this sends 23, moves to step 2 and runs ConnectRunnable 2000 ms
                // later. The progress dialog opens either way; the 1174, 1124 or 1134 handling
                // closes it.
                if (!isBusy) {
                    socket.sendMsg(23);
                    step = 2;
                    messageHandler.postDelayed(new ConnectRunnable(this), 2000);
                }
                CommonUtil.showProgressDialog(this, getString(R.string.loading_data));
                break;
            }
            case 1124: {
                CommonUtil.dismissProgressDialog();
                ToastUtils.showShortToast(getString(R.string.ysy_tip_ec));
                // A 1124 or 1134 ends the busy state with its own toast, so the next 1002 sends
                // again.
                isBusy = false;
                break;
            }
            case 1001: {
                showFormatDialog();
                break;
            }
            case 1134: {

                CommonUtil.dismissProgressDialog();
                ToastUtils.showShortToast(getString(R.string.ysy_tip_e2));
                isBusy = false;
                break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_item_format://格式化
                if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
                    ToastUtils.showToast("您没有已绑定的设备!", Toast.LENGTH_SHORT);
                } else {
                    pendingAction = 0;
                    socket.sendMsg(23);

                    socket.sendMsg(21);
                    socket.sendMsg(1174);
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessage(1001);
                    }
                }
                break;
            case R.id.rl_fire_ware_upgrade:
                if (StringUtils.isEmptyOrNull(TApplication.getCurrentUser().getMacCipher())) {
                    ToastUtils.showToast("您没有已绑定的设备!", Toast.LENGTH_SHORT);
                } else {
                    pendingAction = 1;
                    socket.sendMsg(23);
                    socket.sendMsg(21);
                    socket.sendMsg(1174);
                    if (messageHandler != null) {
                        // Unlike format, upgrade goes through 1002, which adds a second 23, step 2
                        // and a delayed ConnectRunnable before any dialog appears.
                        messageHandler.sendEmptyMessage(1002);
                    }
                }
                break;
        }
    }

    public void showContentDialog(String str) {

        // There are two paths: the first call builds and shows the dialog, and later calls reuse
        // it and only replace the text. Both need isBusy true and dialogShowing false, and reuse
        // also needs the dialog not already showing; otherwise the call does nothing.
        if (contentDialog == null && !dialogShowing && isBusy) {
            contentDialog = new CustomerDialog(this);
            contentDialog.setCenterLogo(R.mipmap.ic_dialog_info);
            contentDialog.setCenterLogo_HidenOrVisible(View.GONE);
            contentDialog.setPositiveText(getString(R.string.ok));
            contentDialog.setTv_center_title(getString(R.string.device_version_dialog_title));
            contentDialog.setContent(str);
            contentDialog.setOnPositiveListener(new DismissEquipmentDialogClickListener(this));
            contentDialog.setOnCloseListener(new DismissEquipmentPopupClickListener(this));
            int width = ScreenUtil.getScreenWidth(this);
            // The width is two thirds of the screen, so a 1080 px wide screen gives 720 px, and
            // the height fits the content.
            contentDialog.getWindow().setLayout(width * 4 / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentDialog.show();
            dialogShowing = true;
        } else if (contentDialog != null && !contentDialog.isShowing() && !dialogShowing && isBusy) {
            contentDialog.setContent(str);
            contentDialog.show();
            dialogShowing = true;
        }
    }


    public void showFormatDialog() {
        if (formatDialog == null) {
            formatDialog = new CustomerDialog(this);
            formatDialog.setCenterLogo(R.mipmap.ic_dialog_format);
            formatDialog.setTv_center_title(getString(R.string.format_tf_title));
            formatDialog.setContent(getString(R.string.format_tf_content));
            formatDialog.setPositiveText(getString(R.string.ok));
            formatDialog.setOnPositiveListener(new ConnectClickListener(this));
            formatDialog.setOnCloseListener(new DismissSecondDialogClickListener(this));
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // Four fifths of the display width: a 1080 px display gives 864 px.
            formatDialog.getWindow().setLayout(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            formatDialog.show();
            upgradeStarted = false;

        }
        // After first creation the dialog is already showing, so this only reopens a dismissed
        // dialog. Each show clears upgradeStarted, so the next step-1 1145 can send 31 again.
        if (!formatDialog.isShowing()) {
            formatDialog.show();
            upgradeStarted = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (messageHandler != null) {
            // The listener is removed before 34 and 22 are sent, so replies to them no longer
            // reach this activity.
            messageHandler.removeListener(this);
        }
        isBusy = false;
        socket.sendMsg(34);
        socket.sendMsg(22);
        super.onDestroy();
    }
}
