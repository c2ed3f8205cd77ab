/*
 * Grid view that, when measured, asks for as much height as it needs for all its rows rather than
 * the height its parent offers.
 */
package com.zalremex.ui.view.chemi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * [ 自动调高GridView ]
 * 
 */
public class ChemiGridView extends GridView {
    public ChemiGridView(Context context) {
        super(context);
    }

    public ChemiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChemiGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a measure spec hold the mode, so shifting by 2 keeps the size inside
        // the size field; AT_MOST with this large bound lets the grid take its full content
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
