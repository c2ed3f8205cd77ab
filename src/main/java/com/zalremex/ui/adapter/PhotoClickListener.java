/*
 * Handles a click on one PicGridAdapter cell. In edit mode it toggles the photo in the adapter's
 * static selectedPhotos list and sets the check view and dark tint to match. It then reports the
 * new selection size to the adapter's listener, if one is set. Outside edit mode it opens
 * ShowBigPictrue with the clicked position and the adapter's whole item list.
 */
package com.zalremex.ui.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zalremex.ui.activity.ShowBigPictrue;
import com.zalremex.util.IntentUtil;
import com.zennora.config.Photo;

class PhotoClickListener implements View.OnClickListener {
    final Photo photo;
    final PicViewHolder holder;
    final int position;
    final PicGridAdapter adapter;

    PhotoClickListener(PicGridAdapter adapter, Photo photo, PicViewHolder holder, int position) {
        this.adapter = adapter;
        this.photo = photo;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // 编辑模式：单击图库，选中或取消选中图片
        if(adapter.editMode) {
            // ArrayList.contains and remove use Photo.equals, so two equal photos count as a
            // single selection.
            if (PicGridAdapter.selectedPhotos.contains(photo)) {
                PicGridAdapter.selectedPhotos.remove(photo);
                holder.checkView.setSelected(false);
                holder.photoView.setColorFilter(null);
            } else {
                PicGridAdapter.selectedPhotos.add(photo);
                holder.checkView.setSelected(true);
                holder.photoView.setColorFilter(Color.parseColor("#77000000"));
            }
            if (adapter.listener != null) {
                adapter.listener.onSelectionChanged(PicGridAdapter.selectedPhotos.size());
            }
        } else {
            // 否则，就打开大图窗口
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putParcelableArrayList("list", adapter.items);
            IntentUtil.startActivity(adapter.context, ShowBigPictrue.class, bundle);
        }
    }
}
