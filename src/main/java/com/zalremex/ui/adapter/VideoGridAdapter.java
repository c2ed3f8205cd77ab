/*
 * Feeds a grid of video files, where each tile shows a title, a thumbnail and a check icon that is
 * visible only in selection mode. Picked MediaFileInfo objects live in a static list shared by
 * every instance and read by VideoClickListener. The constructor and setSelectionMode both empty
 * that list. getView recycles tiles through VideoViewHolder, resets the tint, restores picked
 * state, loads a thumbnail and attaches a fresh click listener for the current item.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.util.CommonUtil;
import com.zennora.config.MediaFileInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装视频适配器
 * 
 */
public class VideoGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	Context context;
	/**
	 * Static, so picks are shared across all instances; getSelectedItems returns this same list.
	 */
	static ArrayList selectedItems = new ArrayList();
	VideoSelectionCallback callback;
	boolean selectionMode;

	public ArrayList getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Switching mode in either direction drops all picks and rebinds the visible tiles so check
	 * icons appear or disappear.
	 */
	public void setSelectionMode(boolean state) {
		this.selectionMode = state;
		selectedItems.clear();
		notifyDataSetChanged();
	}

	public VideoGridAdapter(Context context, List items) {
		super();
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		selectedItems.clear();
	}

	/**
	 * Clears the list passed to the constructor in place and drops the picks; it does not call
	 * notifyDataSetChanged.
	 */
	public void clearItems() {
		this.items.clear();
		selectedItems.clear();
	}

	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}
	}

	@Override
	public Object getItem(int position) {
		Object result = null;
		if (items != null && position >= 0 && items.size() > position) {
			result = items.get(position);
		}

		return result;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder holder = null;
		if (convertView == null) {
			holder = new VideoViewHolder(this);
			convertView = inflater.inflate(R.layout.common_video_grid_item, null);
			ImageView imFrame = (ImageView) convertView.findViewById(R.id.video_BrowseView);
			holder.checkButton = (ImageView) convertView.findViewById(R.id.sel_image);
			holder.title = (TextView) convertView.findViewById(R.id.video_title);
			ViewGroup.LayoutParams layoutParams = imFrame.getLayoutParams();
			// The thumbnail height is a third of the screen width, set once when the tile is
			// inflated.
			layoutParams.height = AppConfig.screenWidth / 3;
			imFrame.setLayoutParams(layoutParams);
			holder.thumbnail = imFrame;
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.video_sel);
			convertView.setTag(holder);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}
		final MediaFileInfo item = (MediaFileInfo) items.get(position);
		// Clears any tint a recycled tile carries from its previous item; the tint is reapplied
		// below only if this item is picked.
		holder.thumbnail.setColorFilter(null);
		holder.title.setText(item.getName());
		// Every bind sets the check icon and the tint from the selection list.
		holder.checkIcon.setSelected(selectedItems.contains(item));
		if (selectedItems.contains(item)) {
			holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
		}
		String ext = CommonUtil.getFileExtension(item.path);
		if(ext.endsWith("avi")){
			// avi 视频使用同名 jpg 作为缩略图
			String sPath = item.path.replace(".avi", ".jpg");
			ImageLoader.getInstance().displayImage(com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.FILE.wrap(sPath), holder.thumbnail,
					new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent).cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
							.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.ARGB_4444).build());
		}else{
			// Other formats get a frame decoded synchronously inside getView. The retriever is
			// released before the bitmap is shown.
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(item.path);
			Bitmap bitmap = retriever.getFrameAtTime();
			try {
				// A failure while releasing is ignored; the decoded frame is still shown.
				retriever.release();
			} catch (IOException e) {
			}
			holder.thumbnail.setImageBitmap(bitmap);
		}
		
		if (selectionMode) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}

		// A new listener on each bind ties the button to the item and holder shown now.
		holder.checkButton.setOnClickListener(new VideoClickListener(this, item, holder));

		return convertView;
	}
}
