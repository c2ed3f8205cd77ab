// Stand-in for AMap Navi's guidance view, because no registry serves the AMap SDK: a FrameLayout
// usable in layouts with the guidance's two controls, a settings button ("设置", shown while the
// options enable the setting menu) and an exit button ("退出"), which call the listener's
// onNaviSetting() and onNaviCancel(); the lifecycle calls do nothing, the listener and options are kept.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private Button settingButton;

    public AMapNaviView(Context context) {
        super(context);
        addControls(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addControls(context);
    }

    private void addControls(Context context) {
        LinearLayout bar = new LinearLayout(context);
        settingButton = new Button(context);
        settingButton.setText("设置");
        settingButton.setVisibility(View.GONE);
        settingButton.setOnClickListener(v -> { if (listener != null) listener.onNaviSetting(); });
        Button exit = new Button(context);
        exit.setText("退出");
        exit.setOnClickListener(v -> { if (listener != null) listener.onNaviCancel(); });
        bar.addView(settingButton);
        bar.addView(exit);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void onCreate(Bundle savedState) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }
    public void onSaveInstanceState(Bundle outState) { }
    public void setAMapNaviViewListener(AMapNaviViewListener listener) { this.listener = listener; }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        settingButton.setVisibility(options.isSettingMenuEnabled() ? View.VISIBLE : View.GONE);
    }

    public AMapNaviViewOptions getViewOptions() { return options; }
}
