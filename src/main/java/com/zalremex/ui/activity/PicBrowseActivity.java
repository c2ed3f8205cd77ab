/*
 * Shows stored photos in a grid and lets the user delete either every selected photo or only the
 * adapter's current selection, with a confirmation dialog first. The title's right button toggles
 * a manage mode that shows the delete bar and puts the adapter in edit mode. The two delete
 * buttons open the dialog with type 1 for all or 0 for the selection. startDeleteTask shows a
 * progress dialog and starts a thread running PicBrowseLoadRunnable, and deletePhotos removes the
 * files, updates both lists and the adapter, and dismisses that dialog. The static selectedPhotos
 * list is shared state whose size onPause saves to preferences.
 */
package com.zalremex.ui.activity;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalremex.R;
import com.zalremex.base.BaseActivity;
import com.zalremex.ui.adapter.PicGridAdapter;
import com.zalremex.ui.view.CustomerDialog;
import com.zalremex.ui.view.TitleView;
import com.zalremex.util.CommonUtil;
import com.zalremex.util.Logger;
import com.zalremex.util.PrefsUtil;
import com.zalremex.util.ToastUtils;
import com.zennora.config.Photo;
import com.zennora.config.PhotoLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicBrowseActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.titleview)
	TitleView titleview;
	@Bind(R.id.img_no_pic)
	LinearLayout img_no_pic;
	@Bind(R.id.picBrowseGridView)
	GridView picBrowseGridView;
	@Bind(R.id.tv_delete_all)
	TextView tvDeleteAll;
	@Bind(R.id.tv_delete_selected)
	TextView tvDeleteSelected;
	@Bind(R.id.view_delete)
	LinearLayout viewDelete;
	PicGridAdapter adapter;
	PhotoLoader photoLoader;
	boolean isManaging = false;
	/**
	 * Static, so the list outlives this activity instance. onClick treats its size as the number
	 * of photos that delete-all removes, and onPause stores that size.
	 */
	public static ArrayList selectedPhotos = new ArrayList<>();
	/**
	 * Replaced from the adapter each time delete-selected is pressed, read by deletePhotos for
	 * type 0, and cleared after every deletion.
	 */
	private List selectedList = new ArrayList();

	/**
	 * deletePhotos sends message 1 to this handler, whose callback is PicBrowseMessageHandler,
	 * once the files are gone.
	 */
	Handler handler = new Handler(new PicBrowseMessageHandler(this));

	/**
	 * Removes a file, or a directory's contents depth-first and then the directory itself. A path
	 * that does not exist is skipped.
	 */
	private void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.exists()){
			if (fileOrDirectory.isFile()){
				fileOrDirectory.delete();
			}else if (fileOrDirectory.isDirectory()){
				File[] files = fileOrDirectory.listFiles();
				for (int i = 0; i < files.length; i++)
					deleteRecursive(files[i]);
			}
			// Runs for files and directories alike. A directory can only be deleted once the loop
			// above has emptied it.
			fileOrDirectory.delete();
		}
	}

	/**
	 * The progress dialog shown here is dismissed at the end of deletePhotos, so the two calls are
	 * paired.
	 */
	final void startDeleteTask() {
		CommonUtil.showProgressDialog(this, getString(R.string.loading_msg));
		Thread thread = new Thread(new PicBrowseLoadRunnable(this));
		thread.start();
	}

	/**
	 * Type 1 deletes every path in selectedPhotos and empties both that list and the adapter. Any
	 * other value deletes only selectedList's photos and removes each one from selectedPhotos. For
	 * example, with 5 photos in selectedPhotos and 2 in selectedList, type 0 deletes 2 files and
	 * leaves 3 entries.
	 */
	public void deletePhotos(int deleteType) {
		if (deleteType == 1){
			Logger.logInfo("del", "size = " + selectedPhotos.size());
			for (int i = 0; i < selectedPhotos.size(); i++){
				Photo model = (Photo) selectedPhotos.get(i);
				deleteRecursive(new File(model.path));
			}
			selectedPhotos.clear();
			adapter.clearItems();

		}else{
			for (int i = 0; i < selectedList.size(); i++){
				Photo model = (Photo) selectedList.get(i);
				deleteRecursive(new File(model.path));
				// ArrayList.remove matches by equals, so the adapter's Photo must equal the entry
				// held in selectedPhotos for it to be removed.
				selectedPhotos.remove(model);
			}
		}
		selectedList.clear();
		adapter.notifyDataSetChanged();
		handler.sendEmptyMessage(1);
		CommonUtil.dismissProgressDialog();
		ToastUtils.showShortToast(getString(R.string.carselect_deletephotosuc));
	}

	/**
	 * A TotaldeleteSize of 0 shows the message alone; otherwise the count is passed to the dialog
	 * along with it. typeClick goes only to PicDeleteConfirmListener.
	 */
	public void showConfirmDialog(int TotaldeleteSize, String alertdeletedesc, int typeClick) {
		final CustomerDialog dialoger = new CustomerDialog(PicBrowseActivity.this);
		dialoger.setPositiveText(getString(R.string.determine_txt));
		dialoger.setOnPositiveListener(new PicDeleteConfirmListener(this, dialoger, typeClick));
		dialoger.setOnCloseListener(new PicDeleteCancelListener(this, dialoger));
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int wight = dm.widthPixels;
		
		// The dialog width is four fifths of the screen width in integer math. For example, a
		// 1080-pixel screen gives 1080*4/5 = 864.
		dialoger.getWindow().setLayout(wight * 4 / 5, LayoutParams.WRAP_CONTENT);
		if (TotaldeleteSize == 0){
			dialoger.setContent(alertdeletedesc);
		}else{
			dialoger.setContent(alertdeletedesc, TotaldeleteSize + "");
		}
		
		dialoger.setTv_center_title(getString(R.string.notice_txt));
		dialoger.setCenterLogo_HidenOrVisible(View.GONE);
		dialoger.show();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pic_browse;
	}

	@Override
	protected void initViews() {
		titleview.setTitle("图片浏览");
		titleview.setImageBack();
		// The button starts in its manage state; the txt_right case in onClick toggles it.
		titleview.setRightTextBtn("管理", this);
		if (photoLoader == null){
			photoLoader = new PhotoLoader(this);
		}
		tvDeleteAll.setOnClickListener(this);
		tvDeleteSelected.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Posting defers PicBrowseRefreshRunnable to a later turn of the title view's message
		// queue instead of running it inside initData.
		titleview.post(new PicBrowseRefreshRunnable(this));
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_delete_all:
				// A null list falls through to the last branch and shows the generic exception
				// toast. The delete-selected case below uses the same three-way check.
				if (selectedPhotos != null && selectedPhotos.size() == 0){
					ToastUtils.showShortToast(getString(R.string.carselect_picbrowse));
				}else if (selectedPhotos != null && selectedPhotos.size() > 0){
					showConfirmDialog(selectedPhotos.size(), getString(R.string.message_alertdeletephotos), 1);
				}else{
					ToastUtils.showShortToast(getString(R.string.exception));
				}
				break;
			case R.id.tv_delete_selected:
				// Taken fresh from the adapter on every press, replacing any earlier selection.
				selectedList = adapter.getSelectedPhotos();
				if (selectedList != null && selectedList.size() == 0){
					ToastUtils.showShortToast(getString(R.string.carselect_deletebrowse));
				}else if (selectedList != null && selectedList.size() > 0){
					showConfirmDialog(selectedList.size(), getString(R.string.message_alertdeletephotos), 0);
				}else{
					ToastUtils.showShortToast(getString(R.string.exception));
				}
				break;
			case R.id.txt_right:
				// Each press flips isManaging, swaps the button text and shows or hides the delete
				// bar. The adapter is given the new mode in both cases.
				if (!isManaging){
					titleview.setRightTextBtn("完成", this);
					isManaging = true;
					viewDelete.setVisibility(View.VISIBLE);
				}else{
					titleview.setRightTextBtn("管理", this);
					isManaging = false;
					viewDelete.setVisibility(View.GONE);
				}
				adapter.setEditMode(isManaging);
				break;
		}
	}

	@Override
	protected void onPause() {
		// Stores the size of selectedPhotos as text under a key from string resources; for
		// example, three photos store "3".
		if (selectedPhotos != null && selectedPhotos.size() >= 0){
			PrefsUtil.putString(getString(R.string.activity_camera_savebrowsecount), selectedPhotos.size() + "");
		}else{
			PrefsUtil.putString(getString(R.string.activity_camera_savebrowsecount), "");
		}
		super.onPause();
	}
}
