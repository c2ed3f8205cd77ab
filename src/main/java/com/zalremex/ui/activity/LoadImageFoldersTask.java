/*
 * Scans the media store for JPEG and PNG images. It fills the activity's allImages list and builds
 * one FileItem per parent folder, holding the folder's newest file and its image count. Folders
 * are then sorted newest first and a 全部图片 entry is placed first. Finally it sends message 1, the
 * code SelectPicHandler handles, to the activity handler.
 */
package com.zalremex.ui.activity;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalremex.model.FileItem;
import com.zalremex.util.StringUtils;
import com.zalremex.util.ToastUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class LoadImageFoldersTask implements Runnable {

    final SelectPicActivity activity;

    LoadImageFoldersTask(SelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //获取指定类型媒体的URI
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows come back in ascending DATE_MODIFIED order, and the selection accepts either MIME
        // type.
        Cursor cursor = activity.getContentResolver().query(imageUri,
                null,
                MediaStore.Images.Media.MIME_TYPE + "=? or " +
                        MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        // Keyed by the folder's absolute path, so every image in one folder updates a single
        // FileItem.
        Map<String, FileItem> dirMap = new HashMap<String, FileItem>();
        while(cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if(!StringUtils.isEmptyOrNull(path)) {
                File file = new File(path);
                File parentFile = file.getParentFile();
                // Files with no parent folder are skipped and are not added to allImages either.
                if(parentFile == null) {
                    continue;
                }
                activity.allImages.add(file);

                long time = file.lastModified();
                String dirPath = parentFile.getAbsolutePath();
                if(dirMap.containsKey(dirPath)) {
                    FileItem item = dirMap.get(dirPath);
                    // The size field carries the folder's newest modification time, so a file with
                    // a later time replaces both that time and the cover url.
                    if(time > item.getSize()) {
                        //修改文件夹的最后修改时间
                        item.setSize(time);
                        //修改文件夹中的最新文件路径
                        item.setUrl(path);
                        dirMap.put(dirPath, item);
                    }
                }else {
                    FileItem item = new FileItem();
                    item.setPath(dirPath);
                    item.setUrl(path);
                    if(parentFile != null) {
                        try {
                            // Status gets the number of files that ImageFileFilter accepts in the
                            // folder. If list returns null the folder is not stored, so a later
                            // image from it tries again. An exception skips only this image, which
                            // is already in allImages.
                            String[] list = parentFile.list(new ImageFileFilter(this));
                            if(list != null) {
                                item.setStatus(list.length);
                                dirMap.put(dirPath, item);
                            }
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }else {
                // Every row with an empty path shows this toast, so several such rows show it
                // several times.
                ToastUtils.showShortToast("选取失败!");
            }
        }
        if(cursor != null) {
            cursor.close();
        }
        //为image文件夹赋值
        Set<Map.Entry<String, FileItem>> entries = dirMap.entrySet();
        for(Map.Entry<String, FileItem> entry : entries) {
            activity.imageDirs.add(entry.getValue());
        }
        //以最后修改时间对图片文件夹进行排序
        Collections.sort(activity.imageDirs, new FolderByTimeComparator(this));
        activity.sortImages(activity.allImages);
        FileItem allImages = new FileItem();
        allImages.setFileName("全部图片");
        // Each folder added above came from an image already in allImages, so a non-empty folder
        // list means index 0 exists. With no folders, the 全部图片 entry is added without a url.
        if(activity.imageDirs.size() > 0) {
            allImages.setUrl(activity.allImages.get(0).getAbsolutePath());
            activity.imageDirs.add(0, allImages);
        }else {
            activity.imageDirs.add(allImages);
        }
        activity.handler.sendEmptyMessage(1);
    }
}
