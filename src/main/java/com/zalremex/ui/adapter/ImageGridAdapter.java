/*
 * Feeds a grid of image files and tracks picked absolute paths in a static list shared by every
 * adapter instance and by both click listeners. In multi-select mode position 0 is a camera tile
 * and position n shows file n-1. Otherwise positions map straight onto the file list. getView
 * binds each tile through an ImageGridViewHolder, attaches a fresh listener carrying the file and
 * holder, and restores the check icon and tint from the shared list. Listeners report count
 * changes through the callback set with setCallback.
 */
package com.zalremex.ui.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalremex.AppConfig;
import com.zalremex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 封装图片适配器
 * 
 */
public class ImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List files;
	/**
	 * Selection limit, read by both click listeners before they add a path.
	 */
	public int maxCount;
	private Context context;
	/**
	 * Static, so picks outlive a single adapter until a constructor clears them; entries are
	 * absolute path strings.
	 */
	static ArrayList selectedPaths = new ArrayList();
	SelectionCallback callback;
	private boolean multiSelect = true;

	/**
	 * Returns the shared list itself, so changes made by a caller show up on the next bind.
	 */
	public ArrayList getSelectedPaths() {
		return selectedPaths;
	}

	public ImageGridAdapter(Context context, List files, int maxCount, boolean multiSelect) {
		super();
		inflater = LayoutInflater.from(context);
		this.files = files;
		this.context = context;
		this.maxCount = maxCount;
		this.multiSelect = multiSelect;
		// Each new adapter empties the shared selection, which also drops picks held by any
		// earlier grid.
		selectedPaths.clear();
	}

	public void setCallback(SelectionCallback callback) {
		this.callback = callback;
	}

	/**
	 * Swaps the file list and redraws; the selection list is kept, so paths still present remain
	 * marked.
	 */
	public void setFiles(List files) {
		this.files = files;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (files == null) {
			return 0;
		} else {
			// Multi-select adds one slot for the camera tile: 12 files give 13 positions.
			return multiSelect ? files.size() + 1 : files.size();
		}
	}

	@Override
	public Object getItem(int position) {
		Object result = null;
		if (files != null && position >= 0 && files.size() > position) {
			if (multiSelect) {
				// Position 0 is the camera tile and has no file, so it yields null.
				if (position != 0) {
					result = files.get(position - 1);
				}
			} else {
				result = files.get(position);
			}
		}

		return result;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageGridViewHolder(this);
			// The image height is set to a third of the screen width when the tile is first
			// inflated; recycled tiles keep that height.
			convertView = inflater.inflate(R.layout.common_bucket_grid_item, null);
			ImageView imFrame = (ImageView) convertView.findViewById(R.id.grid_image);
			holder.selectButton = (ImageView) convertView.findViewById(R.id.selection_button);
			ViewGroup.LayoutParams layoutParams = imFrame.getLayoutParams();
			layoutParams.height = AppConfig.screenWidth / 3;
			imFrame.setLayoutParams(layoutParams);
			holder.thumbnail = imFrame;
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}
		if (multiSelect) {
			if (position == 0) {
				// The camera tile hides the check mark even when its view was reused from a picked
				// image tile.
				holder.checkIcon.setVisibility(View.GONE);
				// 显示相机背景图
				int resId = R.drawable.add_image_icon;
				// Builds an android.resource URI for the camera drawable and passes its path to
				// the image loader; the same drawable is also set as the button background.
				Uri imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
						+ "/" + resId);
				ImageLoader.getInstance().displayImage(imageUri.getPath(), holder.selectButton);
				holder.selectButton.setBackgroundResource(R.drawable.add_image_icon);
				holder.selectButton.setOnClickListener(new CameraClickListener(this));
			} else {
				// 第 0 项为相机入口，文件从第 1 项开始
				File file = (File) files.get(position - 1);
				holder.thumbnail.setColorFilter(null);
				// A tile reused from the camera slot may still have a pending load and the camera
				// drawable on its button, so both are cleared before a file is bound.
				ImageLoader.getInstance().cancelDisplayTask(holder.selectButton);
				holder.selectButton.setImageDrawable(null);
				holder.selectButton.setBackgroundResource(0);
				// A new listener on each bind ties clicks to the file now shown rather than the
				// one the recycled view last held.
				holder.selectButton.setOnClickListener(new ImageCheckListener(this, file, holder));

				// Loads through a file-scheme URI with memory caching only, EXIF orientation
				// applied, and ARGB_4444 bitmaps at 2 bytes per pixel.
				ImageLoader.getInstance().displayImage(com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()), holder.thumbnail,
						new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent).cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
								.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.ARGB_4444).build());

				// Restores picked state from the shared list so a recycled tile does not keep the
				// previous file's mark.
				if (selectedPaths.contains(file.getAbsolutePath())) {
					holder.checkIcon.setVisibility(View.VISIBLE);
					holder.checkIcon.setImageResource(R.drawable.icon_selected);
					holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
				} else {
					holder.checkIcon.setVisibility(View.GONE);
					holder.thumbnail.setColorFilter(null);
				}
			}
		} else {
			// Without the camera tile, the position is the file index.
			File file = (File) files.get(position);
			holder.thumbnail.setColorFilter(null);
			holder.selectButton.setOnClickListener(new ImageCheckListenerAlt(this, file, holder));
			ImageLoader.getInstance().displayImage(com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath()), holder.thumbnail,
					new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent).cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
							.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.ARGB_4444).build());
			if (selectedPaths.contains(file.getAbsolutePath())) {
				holder.checkIcon.setVisibility(View.VISIBLE);
				holder.checkIcon.setImageResource(R.drawable.icon_selected);
				holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
			} else {
				holder.checkIcon.setVisibility(View.GONE);
				holder.thumbnail.setColorFilter(null);
			}
		}
		return convertView;
	}
}
