// Stand-in for AMap Navi's guidance view, because no registry serves the AMap SDK: an empty
// FrameLayout usable in layouts; the lifecycle calls do nothing, the listener and options are kept.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedState) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }
    public void onSaveInstanceState(Bundle outState) { }
    public void setAMapNaviViewListener(AMapNaviViewListener listener) { this.listener = listener; }
    public void setViewOptions(AMapNaviViewOptions options) { this.options = options; }
    public AMapNaviViewOptions getViewOptions() { return options; }
}
