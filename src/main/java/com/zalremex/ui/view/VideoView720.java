/*
 * Top control bar for 720 video playback. It inflates the bar layout into itself and registers
 * itself as the click handler for the back, setting, take-photo and voice icons, and routes those
 * clicks by view id. The one- and two-argument constructors delegate to the three-argument one, so
 * init runs exactly once per instance.
 */
package com.zalremex.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalremex.R;
import com.zalremex.util.ScreenUtil;

/**
 * 720 视频控制栏view
 */
public class VideoView720 extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private View rootView;
    private ImageView mIvBack,mIvSetting,mIvVoice,mIvTakephoto;

    public VideoView720(Context context) {
        this(context, null);
    }

    public VideoView720(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView720(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // With attachToRoot true, the layout becomes a child of this view and the call returns
        // this view, so the findViewById calls below search the inflated bar.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.view_720video_control_top_bar, this, true);
        mIvBack = (ImageView) rootView.findViewById(R.id.iv_back);
        mIvSetting = (ImageView)rootView.findViewById(R.id.iv_setting);
        mIvTakephoto = (ImageView)rootView.findViewById(R.id.iv_takephoto);
        mIvVoice = (ImageView)rootView.findViewById(R.id.iv_voice);
        // All four icons share the single onClick below, which tells them apart by view id.
        mIvBack.setOnClickListener(this);
        mIvSetting.setOnClickListener(this);
        mIvTakephoto.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
    }

    private void land(){
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int screenHeigh = ScreenUtil.getScreenHeight(mContext);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeigh;
        this.setLayoutParams(layoutParams);
    }

    private void port(){
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = ScreenUtil.dip2px(mContext,225.0F);
        this.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                break;
            case R.id.iv_setting:
                break;
            case R.id.iv_takephoto:
                break;
            case R.id.iv_voice:
                break;
            default:
                break;
        }
    }
}
