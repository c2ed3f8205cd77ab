/*
 * Shows a dialog pinned to the bottom of the window. The content view is set through
 * addContentView but only installed when show is called. show gives it the full display width and
 * wrap-content height and makes it cancelable by back or an outside tap. dismiss drops the stored
 * view, so the view must be added again before the next show.
 */
package com.zalremex.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalremex.R;

public class BottomDialog extends Dialog implements View.OnClickListener{
	
	protected Context mContext;

	protected View mContentView = null;

	public BottomDialog(Context context) {
		super(context, R.style.Dialog_Theme_Toast);

		getWindow().setGravity(Gravity.BOTTOM);

		mContext = context;
	}

	@Override
	public void onClick(View v) {
		
	}

	public void addContentView(View view)
	{
		mContentView = view;
	}

	/**
	 *  [关闭弹出框]
	 */
	@Override
	public void dismiss(){
		if (mContentView != null) {
			mContentView = null;
		}

		super.dismiss();
	}

	@Override
	public void show()
	{
		if (mContentView != null) {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
			
			// The width comes from the display metrics, so the content spans the whole screen
			// whatever the parent's size.
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
			setContentView(mContentView, lp);

			setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
		
		super.show();
	}

}
