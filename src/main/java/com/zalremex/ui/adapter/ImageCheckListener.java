/*
 * Toggles one image file's absolute path in the grid's shared static selection list. Removing a
 * path clears the check icon and tint. Adding is allowed only while fewer than maxCount paths are
 * held; otherwise a toast reports the limit and the method returns before the callback.
 */
package com.zalremex.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.zalremex.R;
import com.zalremex.util.ToastUtils;

import java.io.File;

/**
 * 图片选择监听
 * 
 */
class ImageCheckListener implements android.view.View.OnClickListener {
	final ImageGridAdapter owner;
	final File file;
	final ImageGridViewHolder holder;

	ImageCheckListener(ImageGridAdapter owner, File file, ImageGridViewHolder holder) {
		super();
		this.owner = owner;
		this.file = file;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		if (ImageGridAdapter.selectedPaths.contains(file.getAbsolutePath())) {
			ImageGridAdapter.selectedPaths.remove(file.getAbsolutePath());
			holder.checkIcon.setVisibility(View.GONE);
			holder.thumbnail.setColorFilter(null);
		} else {
			// With maxCount 9 and nine paths held, 9 < 9 fails, so a tenth pick is refused.
			if (ImageGridAdapter.selectedPaths.size() < owner.maxCount) {
				ImageGridAdapter.selectedPaths.add(file.getAbsolutePath());
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.icon_selected);
				// #77000000 is black at alpha 0x77, dimming a picked thumbnail.
				holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
			} else {
				ToastUtils.showShortToast("最多只能选择" + owner.maxCount + "张");
				return;
			}
		}
		if (owner.callback != null) {
			owner.callback.onSelectionChanged(ImageGridAdapter.selectedPaths.size());
		}
	}
}
