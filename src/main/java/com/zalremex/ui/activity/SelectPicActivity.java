/*
 * Lets the user pick up to maxCount images from external storage and return their paths to the
 * caller. start opens the screen for a result with the limit in the intent; initListeners reads
 * the limit back. loadImages scans for image folders on a background thread behind a progress
 * dialog. Picking a folder in dirPopup calls selected, which lists, sorts and shows that folder's
 * images in the grid adapter. The done button returns the adapter's selected paths under "list".
 */
package com.zalremex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.base.BaseSwipeActivity;
import com.zalremex.model.FileItem;
import com.zalremex.ui.adapter.ImageGridAdapter;
import com.zalremex.ui.view.ImageDirPopupWindow.ListImageDirPopupWindow;
import com.zalremex.ui.view.ImageDirPopupWindow.ListImageDirPopupWindow.OnImageDirSelected;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.IntentUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 多选图片界面
 * 
 */
public class SelectPicActivity extends BaseSwipeActivity implements OnClickListener, OnImageDirSelected {
	private static boolean scanning = false;

	/**
	 * Intent extra key written by start and read in initListeners. Both sides must use this same
	 * key.
	 */
	private static String extraKey = "max";

	/**
	 * Images shown when the chosen FileItem has a null path, which stands for all folders.
	 */
	List<File> allImages = new ArrayList<File>();
	List<FileItem> imageDirs = new ArrayList<FileItem>();
	private GridView gridView;
	private TextView dirNameView;

	private ImageGridAdapter adapter;

	/**
	 * Last folder passed to selected; compared by identity so that picking it again does not
	 * reload the grid.
	 */
	private FileItem selectedDir = null;

	/**
	 * Stays 1 unless the launching intent carries a limit.
	 */
	int maxCount = 1;

	TextView doneButton;

	View clearButton;

	Handler handler = new SelectPicHandler(this);

	/**
	 * flag becomes the request code, so the caller's onActivityResult can tell this result apart.
	 */
	public static void start(Activity activity, int maxCount, int flag) {
		Intent intent = new Intent(activity, SelectPicActivity.class);
		intent.putExtra(extraKey, maxCount);
		activity.startActivityForResult(intent, flag);
	}

	@SuppressWarnings("unchecked")
	private void showImages(@SuppressWarnings("rawtypes") List list) {
		// A null list only adds a toast; it is still handed to the adapter, and the grid scrolls
		// back to the top.
		if (list == null) {
			Toast.makeText(getApplicationContext(), "扫描不到任何图片", Toast.LENGTH_SHORT).show();
		}
		adapter.setFiles(list);
		gridView.smoothScrollToPosition(0);
	}

	@SuppressWarnings({ "unused", "unchecked" })
	final void sortImages(@SuppressWarnings("rawtypes") List list) {
		// Returns early on a null or empty list, so FileModifiedComparator only sees non-empty
		// lists. Any exception from sorting is dropped and the list keeps the order it had.
		if (null == list || list.size() == 0) {
			return;
		}

		try {
			Collections.sort(list, new FileModifiedComparator(this));
		} catch (Exception e) {
		}
	}

	private void bindClearButton() {
		clearButton.setOnClickListener(new SelectPicPopupClickListener(this));
	}

	ListImageDirPopupWindow dirPopup;

	final void initDirPopup() {
		ListView vListView = new ListView(this);
		vListView.setBackgroundColor(getResources().getColor(R.color.white));
		// Popup height is 70% of the screen width, for example 756 px on a screen 1080 px wide.
		dirPopup = new ListImageDirPopupWindow(vListView, LayoutParams.MATCH_PARENT,
				(int) (AppConfig.screenWidth * 0.7), imageDirs);
		dirPopup.setOnDismissListener(new PopupDismissListener(this));
		dirPopup.setOnImageDirSelected(this);
	}

	private void loadImages() {

		// Without mounted external storage only a toast is shown and no scan starts.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
		} else {
			CommonUtil.showProgressDialog(this, "正在加载...");
			new Thread(new LoadImageFoldersTask(this)).start();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_pic;
	}

	@Override
	protected void initViews() {
		gridView = (GridView) findViewById(R.id.grid);
		dirNameView = (TextView) findViewById(R.id.dir);
		doneButton = (TextView) findViewById(R.id.btn_done);
		clearButton = findViewById(R.id.clear);
		// The adapter is built with maxCount as it is at this point, so the intent's limit reaches
		// it only if initListeners has already run.
		adapter = new ImageGridAdapter(this, null, this.maxCount, false);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		this.adapter.setCallback(new SelectPicCountListener(this));
		this.findViewById(R.id.iv_back).setOnClickListener(this);
		this.doneButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		loadImages();
		bindClearButton();

	}

	@Override
	protected void initListeners() {
		if (getIntent() != null) {
			this.maxCount = getIntent().getIntExtra(extraKey, 1);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			IntentUtil.finishActivity(this);
			break;
		case R.id.btn_done:
			ArrayList<String> paths = adapter.getSelectedPaths();
			// With nothing selected the tap does nothing and the screen stays open.
			if (null != paths && paths.size() > 0) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra("list", paths);
				setResult(RESULT_OK, intent);
				IntentUtil.finishActivity(this);
			}
			break;
		}
	}

	@Override
	public void selected(FileItem item) {

		if (selectedDir != item) {
			selectedDir = item;

			// A null path means the all-images entry, so the images already collected are shown
			// instead of listing a folder.
			if (item.getPath() == null) {
				showImages(allImages);
			} else {
				// listFiles returns null when the path is not a readable directory; that case
				// becomes an empty list so sorting and display still run.
				File[] found = new File(item.getPath()).listFiles(new ImageFileFilter(this));
				@SuppressWarnings({ "unchecked" })
				List files = found == null ? new ArrayList<File>() : Arrays.asList(found);

				sortImages(files);
				showImages(files);
			}

			dirNameView.setText(item.getFileName());
		}
		// The popup is dismissed on every selection, including a repeat of the current folder.
		if (null != dirPopup)
			dirPopup.dismiss();
	}
}
