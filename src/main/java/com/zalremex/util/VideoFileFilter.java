/*
 * File filter that works by side effect: each file whose extension is .avi, .mp4 or .3gp, in any
 * case, is appended to the shared list, and extensionless directories are searched recursively
 * through CommonUtil.collectVideoFiles with the same list.
 */
package com.zalremex.util;

import com.zennora.config.FileInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

final class VideoFileFilter implements FileFilter {
    final List<FileInfo> collected;

    VideoFileFilter(List<FileInfo> collected) {
        this.collected = collected;
    }

    @Override
    public boolean accept(File pathname) {
        String fileName = pathname.getName();
        // The extension starts at the first dot, so movie.part.mp4 yields .part.mp4 and is
        // skipped.
        int pos = fileName.indexOf('.');
        if (pos != -1) {
            String ext = fileName.substring(pos);
            if (ext.equalsIgnoreCase(".avi") || ext.equalsIgnoreCase(".mp4") || ext.equalsIgnoreCase(".3gp")) {
                FileInfo mediaFile = new FileInfo(pathname.getAbsolutePath());
                mediaFile.fileName = pathname.getName();
                collected.add(mediaFile);
                return true;
            }
        } else {
            // 没有扩展名的目录继续向下查找
            if (pathname.isDirectory()) {
                CommonUtil.collectVideoFiles(collected, pathname);
            }
        }
        return false;
    }
}
