/*
 * Handles a click on a video tile. In selection mode it toggles the item in the adapter's shared
 * list, flips the check icon's selected state and the dark tint, and reports the count through the
 * callback if one is set. Outside selection mode it opens a player: files whose extension ends
 * with avi go to VideoPlayerActivity and all others to VideoViewPlayerActivity. Either player
 * receives the path under the videoPath extra.
 */
package com.zalremex.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.zalremex.ui.activity.VideoPlayerActivity;
import com.zalremex.ui.activity.VideoViewPlayerActivity;
import com.zalremex.util.CommonUtil;
import com.zennora.config.MediaFileInfo;

/**
 * 视频点击监听：选择模式下切换选中，否则播放视频
 * 
 */
class VideoClickListener implements View.OnClickListener {
	final VideoGridAdapter owner;
	final MediaFileInfo item;
	final VideoViewHolder holder;

	VideoClickListener(VideoGridAdapter owner, MediaFileInfo item, VideoViewHolder holder) {
		super();
		this.owner = owner;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {

		if (owner.selectionMode) {
			// Membership uses ArrayList equality on MediaFileInfo, so the item object must match
			// the one added earlier.
			if (owner.selectedItems.contains(item)) {
				owner.selectedItems.remove(item);
				holder.checkIcon.setSelected(false);
				holder.thumbnail.setColorFilter(null);
			} else {
				owner.selectedItems.add(item);
				holder.checkIcon.setSelected(true);
				holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
			}

			if (owner.callback != null) {
				owner.callback.onSelectionChanged(owner.selectedItems.size());
			}
		} else {
			String ext = CommonUtil.getFileExtension(item.path);
			if(ext.endsWith("avi")){
				Intent intent = new Intent(owner.context, VideoPlayerActivity.class);
				intent.putExtra("videoPath", item.path);
				owner.context.startActivity(intent);
			}else{
				Intent intent = new Intent(owner.context, VideoViewPlayerActivity.class);
				intent.putExtra("videoPath", item.path);
				owner.context.startActivity(intent);
			}
		}
	}
}
