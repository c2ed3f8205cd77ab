package com.zalremex.ui.view.ImageDirPopupWindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalremex.model.FileItem;

import java.util.List;

/**
 * Popup listing the image folders (FileItem: name and image count); a tap reports the folder.
 * The content view must be a ListView.
 */
public class ListImageDirPopupWindow extends BasePopupWindowForListView {

	public interface OnImageDirSelected {
		void selected(FileItem item);
	}

	// No initializer: the base constructor runs the hooks before this class's initializers.
	private OnImageDirSelected onImageDirSelected;

	public ListImageDirPopupWindow(View contentView, int width, int height, List data) {
		super(contentView, width, height, true, data);
	}

	public void setOnImageDirSelected(OnImageDirSelected onImageDirSelected) {
		this.onImageDirSelected = onImageDirSelected;
	}

	@Override
	protected void beforeInitWeNeedSomeParams(Object... params) {
	}

	@Override
	public void initViews() {
		((ListView) getContentView()).setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return mDatas == null ? 0 : mDatas.size();
			}

			@Override
			public Object getItem(int position) {
				return mDatas.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
				int pad = dpToPx(parent.getContext(), 12);
				view.setPadding(pad, pad, pad, pad);
				FileItem item = (FileItem) mDatas.get(position);
				view.setText(item.getPath() == null ? item.getFileName()
						: item.getFileName() + " (" + item.getStatus() + ")");
				return view;
			}
		});
	}

	@Override
	public void initEvents() {
		((ListView) getContentView()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onImageDirSelected != null) {
					onImageDirSelected.selected((FileItem) mDatas.get(position));
				}
			}
		});
	}

	@Override
	public void init() {
	}
}
