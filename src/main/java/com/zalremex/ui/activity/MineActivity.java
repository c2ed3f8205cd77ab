/*
 * Shows the user's profile page: avatar and nickname at the top, and rows whose clicks go through
 * onClick by view id. The avatar and nickname are refreshed from the current user on creation and
 * when an update_userinfo action arrives. Bus event type 6 refreshes both, type 18 only the
 * nickname, and the exit action closes the page.
 */
package com.zalremex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.ui.view.MaterialRelativeLayout;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.ImageBlur;
import com.zalremex.util.IntentUtil;
import com.zalremex.util.ToastUtils;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.EventListener;
import com.zalremex.util.event.MessageEvent;

public class MineActivity extends BaseSwipeActivity implements View.OnClickListener, EventListener {

    @Bind(R.id.my_question_help)
    RelativeLayout my_question_help;
    @Bind(R.id.my_about)
    RelativeLayout my_about;
    @Bind(R.id.my_setting)
    RelativeLayout my_setting;
    @Bind(R.id.iv_photo)
    ImageView mIvphoto;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.mTitleView)
    TitleView mTitleView;
    @Bind(R.id.my_equipment)
    RelativeLayout my_equipment;
    @Bind(R.id.my_car)
    RelativeLayout my_car;
    @Bind(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @Bind(R.id.btnInfo)
    Button mBtnInfo;
    @Bind(R.id.rL_install_device_guide)
    MaterialRelativeLayout rL_install_device_guide;

    /**
     * Dereferences getCurrentUser() twice without a null check, so a current user must exist
     * whenever this runs.
     */
    private void refreshUserInfo() {
        ImageBlur.loadImage(mIvphoto, null, TApplication.getCurrentUser().getHeadUrlCipher());
        mTvPhone.setText(TApplication.getCurrentUser().getNicknameCipher());
    }

    /**
     * 收到动作的逻辑
     */
    @Override
    protected void onActionReceived(Context context, Intent intent) {
        super.onActionReceived(context, intent);
        // The update action reloads avatar and nickname, the exit action finishes the page, and
        // any other action gets only the base class handling.
        if (intent.getAction().equals("com.zalremex.ui.activity.update_userinfo")) {
            refreshUserInfo();
        } else if (intent.getAction().equals("com.zalremex.ui.activity.Exit.LoginActivity")) {
            finish();
        }
    }

    @Override
    public boolean onEvent(Object event) {
        MessageEvent messageEvent = (MessageEvent) event;
        switch (messageEvent.getType()) {
            case 6:
                //更新用户信息
                refreshUserInfo();
                break;
            // Type 18 refreshes only the nickname and leaves the avatar as it is.
            case 18:
                mTvPhone.setText(TApplication.getCurrentUser().getNicknameCipher());
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initViews() {
        // Nine bound views share this one listener, and onClick tells them apart by view id.
        mRlUserInfo.setOnClickListener(this);
        mIvphoto.setOnClickListener(this);
        my_question_help.setOnClickListener(this);
        my_about.setOnClickListener(this);
        my_setting.setOnClickListener(this);
        my_equipment.setOnClickListener(this);
        my_car.setOnClickListener(this);
        mBtnInfo.setOnClickListener(this);
        rL_install_device_guide.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTitleView.setImageBack();
        mTitleView.setTitle("关于我的");
        refreshUserInfo();
        // Type 16 is posted before this activity registers, so this listener is not yet on the bus
        // when that event goes out.
        MessageEvent messageEvent = new MessageEvent(16);
        EventBus.getInstance().post(messageEvent);
        EventBus.getInstance().register(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // A click on a view whose id matches none of the cases below does nothing.
        switch (v.getId()) {
            case R.id.my_question_help://帮助
                // When isUmengEnabled is true, a default toast is shown instead of opening the
                // help screen.
                if (TApplication.isUmengEnabled) {
                    ToastUtils.showDefaultToast();
                } else {
                    IntentUtil.startActivity(this, QuestionHelpActivity.class);
                }
                break;
            case R.id.my_about://关于
                IntentUtil.startActivity(this, AboutActivity.class);
                break;
            case R.id.my_setting://设置
                IntentUtil.startActivity(this, MySettingActivity.class);
                break;
            case R.id.my_cars://我的爱车
                IntentUtil.startActivity(this, MyCarActivity.class);
                break;
            case R.id.my_equipment://我的设备
                IntentUtil.startActivity(this, MyEquipmentActivity.class);
                break;
            case R.id.user_info:

                IntentUtil.startActivity(this, UserInfoActivity.class);
                break;
            case R.id.my_btn_info:
                IntentUtil.startActivity(this, UserInfoActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getInstance().unregister(this);
    }
}
