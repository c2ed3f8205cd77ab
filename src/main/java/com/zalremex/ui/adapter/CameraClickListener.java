/*
 * Handles clicks on the camera tile of the image grid. A click only shows a short toast, and the
 * listener keeps a reference to the adapter that created it.
 */
package com.zalremex.ui.adapter;

import android.view.View;

import com.zalremex.util.ToastUtils;

/**
 * 选择相机按钮监听
 * 
 */
class CameraClickListener implements View.OnClickListener {
	final ImageGridAdapter owner;

	CameraClickListener(ImageGridAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		ToastUtils.showShortToast("调用相机");
	}
}
