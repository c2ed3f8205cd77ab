/*
 * Lists the recorded videos in a grid and lets the user delete all of them or a chosen selection.
 * The title bar's right button toggles an edit mode, which shows the delete bar and switches the
 * adapter into selection mode. A delete click checks the list, then opens a confirm dialog
 * carrying a delete type: 1 for all, 0 for the selection. deleteVideos removes the files and list
 * entries, refreshes the adapter, notifies the handler and posts an EventBus event. videoList is
 * shared by the grid, the delete path and onPause, which saves its size to preferences.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.ui.adapter.VideoGridAdapter;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ToastUtils;
import com.zalremex.util.event.EventBus;
import com.zalremex.util.event.MessageEvent;
import com.zennora.config.ConfigHelper;
import com.zennora.config.MediaFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoBrowseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds MediaFileInfo entries: the files shown in the grid and removed by deleteVideos.
	 */
	VideoGridAdapter videoAdapter;
	List videoList = new ArrayList();
	boolean editMode = false;
	/**
	 * Replaced by the adapter's current selection each time the delete-selected button is pressed,
	 * and emptied after every deletion.
	 */
	private List selectedList = new ArrayList();
	@Bind(R.id.title_view_vert) TitleView titleview;
	@Bind(R.id.vedio_gridView) GridView vedioBrowseGridView;
	@Bind(R.id.btn_delete_all) TextView tvDeleteAll;
	@Bind(R.id.btn_delete_selected) TextView tvDeleteSelected;
	@Bind(R.id.img_no_video) LinearLayout img_no_video;
	@Bind(R.id.vedio_view_delete) LinearLayout vedioViewDelete;

	private ConfigHelper configHelper;

	/**
	 * 初始化Handler
	 */
	Handler handler = new Handler(new VideoBrowseHandlerCallback(this));


	@Override
	protected int getLayoutId() {
		return R.layout.activity_vedio_browse;
	}

	@Override
	protected void initViews() {
		titleview.setTitle("视频浏览");
		titleview.setImageBack();
		titleview.setRightTextBtn("管理", this);
		if (configHelper == null) {
			configHelper = new ConfigHelper(this);
		}
		tvDeleteAll.setOnClickListener(this);
		tvDeleteSelected.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// View.post defers the scan until the title view is attached, so it runs on the UI thread
		// after layout has been set up.
		titleview.post(new VideoBrowseScanTask(this));
	}

	@Override
	protected void initListeners() {

	}

	/**
	 * Whichever branch runs, the shared tail clears the selection, redraws the grid, sends message
	 * 1 to the handler, closes the progress dialog, shows a toast and posts event 8. The method
	 * touches the adapter and dialogs, so it needs the main thread.
	 */
	public void deleteVideos(int deleteType) {
		// 1: delete all videos, otherwise delete only the selected ones
		if (deleteType == 1) {
			// Only the files on disk are removed here; the list and the adapter are cleared after
			// the loop, so indexing stays valid while iterating.
			for (int i = 0; i < videoList.size(); i++) {
				MediaFileInfo localMediaFileInfo = (MediaFileInfo) videoList.get(i);
				this.deleteFile(new File(localMediaFileInfo.path));
			}
			videoList.clear();
			this.videoAdapter.clearItems();
		} else {
			for (int i = 0; i < selectedList.size(); i++) {
				MediaFileInfo localMediaFileInfo = (MediaFileInfo) selectedList.get(i);
				this.deleteFile(new File(localMediaFileInfo.path));
				// Removing by object drops the selected entry from the shared list, so the grid no
				// longer shows it after notifyDataSetChanged.
				videoList.remove(localMediaFileInfo);
			}
		}
		selectedList.clear();
		videoAdapter.notifyDataSetChanged();
		handler.sendEmptyMessage(1);
		CommonUtil.dismissProgressDialog();
		ToastUtils.showShortToast(getString(R.string.delete_success));
		MessageEvent messageEvent = new MessageEvent(8);
		EventBus.getInstance().post(messageEvent);
	}

	final void deleteInBackground() {
		// The progress dialog stays up until deleteVideos dismisses it.
		CommonUtil.showProgressDialog(VideoBrowseActivity.this, getString(R.string.deleting));
		new Thread(new VideoBrowseRefreshTask(this)).start();
	}

	@Override
	public void onClick(View mView) {
		switch (mView.getId()) {
			case R.id.btn_delete_all :
				if (videoAdapter != null) {
					// An empty list only shows a toast. A non-empty list opens the confirm dialog
					// with type 1. A null list falls through to the "no file" toast.
					if (videoList != null && videoList.size() == 0) {
						ToastUtils.showShortToast(VideoBrowseActivity.this.getString(R.string.no_delete_file));
					} else if (videoList != null && videoList.size() > 0) {
						showConfirmDialog(videoList.size(), getString(R.string.delete_all), 1);
					} else {
						ToastUtils.showShortToast(VideoBrowseActivity.this.getString(R.string.no_file_exist));
					}
				}
				break;
			case R.id.btn_delete_selected :
				if (videoAdapter != null)
					selectedList = videoAdapter.getSelectedItems();
				if (selectedList != null && selectedList.size() == 0) {
					ToastUtils.showShortToast(VideoBrowseActivity.this.getString(R.string.no_selected_file));
				} else if (selectedList != null && selectedList.size() > 0) {
					showConfirmDialog(selectedList.size(), getString(R.string.delete_all), 0);
				} else {
					ToastUtils.showShortToast(VideoBrowseActivity.this.getString(R.string.no_file_exist));
				}
				break;
			case R.id.txt_right :
				// Each tap flips editMode. The button label, the visibility of the delete bar and
				// the adapter's selection mode all follow it.
				if (!editMode) {
					titleview.setRightTextBtn("完成", this);
					editMode = true;
					vedioViewDelete.setVisibility(View.VISIBLE);
				} else {
					titleview.setRightTextBtn("管理", this);
					editMode = false;
					vedioViewDelete.setVisibility(View.GONE);
				}
				if (videoAdapter != null)
					videoAdapter.setSelectionMode(editMode);
				break;
		}

	}

	/**
	 * The positive listener receives deleteType, so confirming later deletes either everything or
	 * the selection. A count of 0 shows the message alone; otherwise the count is passed along
	 * with it.
	 */
	public void showConfirmDialog(final int totalNumOfSelectedItemes, String msg, final int deleteType) {
		final CustomerDialog cdt = new CustomerDialog(VideoBrowseActivity.this);
		cdt.setPositiveText(getString(R.string.alert_dialog_positive));
		cdt.setOnPositiveListener(new VideoBrowseDeleteClickListener(this, cdt, deleteType));
		cdt.setOnCloseListener(new DialogDismissClickListener2(this, cdt));

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The dialog is sized to four fifths of the screen width, for example 1080 px becomes 1080
		// * 4 / 5 = 864 px, and its height wraps the content.
		cdt.getWindow().setLayout(dm.widthPixels * 4 / 5,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		if (totalNumOfSelectedItemes == 0) {
			cdt.setContent(msg);
		} else {
			cdt.setContent(msg, totalNumOfSelectedItemes + "");
		}
		cdt.setTv_center_title(getString(R.string.whether_delete));
		cdt.setCenterLogo_HidenOrVisible(View.GONE);
		cdt.show();
	}

	@Override
	protected void onPause() {
		if (videoList != null && videoList.size() >= 0) {
			// The count is stored as text, for example "5" when five videos remain.
			PrefsUtil.putString(getString(R.string.step_vedio_total_count), videoList.size() + "");
		} else {

			PrefsUtil.putString(getString(R.string.step_vedio_total_count), "");
		}
		super.onPause();
	}

	/**
	 * Deletes a file, or a directory together with everything inside it, by recursion. Missing
	 * paths are skipped.
	 */
	private void deleteFile(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
					// 递规的方式删除文件夹
				}
			}
			// File.delete does not remove a directory that still has entries, so the children are
			// deleted first and the directory itself last.
			file.delete();// 删除目录本身
		}
	}
}
