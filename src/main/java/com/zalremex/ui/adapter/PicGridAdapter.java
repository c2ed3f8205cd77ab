/*
 * Shows a grid of local photos, with an edit mode for multi-selection. getView inflates item_photo
 * only for a new view and caches its children in a PicViewHolder. It loads the file through
 * Universal Image Loader and attaches a PhotoClickListener that toggles selection or opens the
 * large picture. The selection lives in the static selectedPhotos list, which the constructor,
 * setEditMode and clearItems all empty, so every instance shares it.
 */
package com.zalremex.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalremex.AppConfig;
import com.zalremex.R;
import com.zalremex.util.Logger;
import com.zennora.config.Photo;

import java.util.ArrayList;

/**
 * 图库适配.
 *
 */
public class PicGridAdapter extends BaseAdapter {

    /**
     * Read on each bind by getView and on each click by PhotoClickListener.
     */
    boolean editMode;//编辑模式
    Context context;
    SelectionListener listener;
    ArrayList items;//数据封装
    private LayoutInflater inflater;
    /**
     * Because the list is static, creating a second adapter clears the selection of one already on
     * screen.
     */
    static ArrayList selectedPhotos = new ArrayList();//选择的列表

    public PicGridAdapter(Context context, ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        selectedPhotos.clear();
    }
    
    /**
     * Returns the shared list itself, not a copy, so a caller that changes it changes the
     * selection.
     */
    public ArrayList getSelectedPhotos() {
        Logger.logInfo("del",""+selectedPhotos.size());
        return selectedPhotos;
    }
    
    /**
     * Any change of mode drops the selection and redraws every row, so the check views appear or
     * hide.
     */
    public void setEditMode(boolean inEditMode) {
        this.editMode = inEditMode;
        selectedPhotos.clear();
        notifyDataSetChanged();
    }
    
    /**
     * Clears in place the same list object passed to the constructor, along with the selection.
     */
    public void clearItems() {
        items.clear();
        selectedPhotos.clear();
    }
    
    @Override
    public int getCount() {
        return this.items == null ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        // A null list, a negative position or an out-of-range position gives null instead of
        // throwing.
        return (items == null || position < 0 || items.size() <= position) ? null : items.get(position);
    }
    
    @Override
    public long getItemId(int id) {
        // Every item reports id 0.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        if (convertView == null) {
            holder = new PicViewHolder(this);
            convertView = inflater.inflate(R.layout.item_photo, null);
            ImageView photoView = (ImageView)convertView
                    .findViewById(R.id.photoView);
            holder.deleteView = (ImageView)convertView
                    .findViewById(R.id.deleteView);
            holder.nameView = (TextView)convertView
                    .findViewById(R.id.phoneView);
            ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
            // The height is a third of AppConfig.screenWidth, so on a 1080-wide screen each photo
            // is 360 tall.
            layoutParams.height = AppConfig.screenWidth / 3;
            photoView.setLayoutParams(layoutParams);
            
            holder.photoView = photoView;
            holder.checkView = (ImageView)convertView
                    .findViewById(R.id.checkView);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder)convertView.getTag();
        }
        
        Photo photo = (Photo)items.get(position);
        
        // A recycled view may still carry the previous row's tint, so the tint is cleared before
        // the selection state is applied again.
        holder.photoView.setColorFilter(null);
        
        holder.nameView.setText(photo.getName());
        
        // Images are cached in memory only, stretched to fill the view exactly, and rotated by
        // their EXIF data. ARGB_4444 uses two bytes per pixel instead of the four of ARGB_8888.
        ImageLoader.getInstance().displayImage(com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.FILE.wrap(photo.path), holder.photoView, new DisplayImageOptions.Builder()
        .showImageOnLoading(android.R.color.transparent) 
        .cacheInMemory(true)
        .cacheOnDisk(false).considerExifParams(true)   
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)  
                .bitmapConfig(Bitmap.Config.ARGB_4444)    
                .build());    

        if (editMode) {
            holder.checkView.setVisibility(View.VISIBLE);  
            // The check state and tint are set on each bind from selectedPhotos, where the selection lives.
            holder.checkView.setSelected(selectedPhotos.contains(photo));
            if (selectedPhotos.contains(photo)) {
                holder.photoView.setColorFilter(Color.parseColor("#77000000"));
            }
        } else {
            // The check state is left as is while hidden, because the next edit-mode bind resets
            // it.
            holder.checkView.setVisibility(View.GONE);
        }
        
        // A new listener is made on each bind so a recycled holder points at the photo and
        // position now shown. It is attached to deleteView, so clicks on that view drive selection
        // and opening.
        holder.deleteView.setOnClickListener(new PhotoClickListener(this, photo, holder, position));
        
        return convertView;
    }

    
}
