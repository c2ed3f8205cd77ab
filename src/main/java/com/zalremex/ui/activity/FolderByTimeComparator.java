/*
 * Orders folder FileItems newest first for LoadImageFoldersTask, where each item's size field
 * holds the modification time of its newest file.
 */
package com.zalremex.ui.activity;

import java.util.Comparator;

import com.zalremex.model.FileItem;

class FolderByTimeComparator implements Comparator {

    final LoadImageFoldersTask loader;

    FolderByTimeComparator(LoadImageFoldersTask loader) {
        this.loader = loader;
    }

    public int compareByLatestModified(FileItem left, FileItem right) {
        // Sizes 5 and 9 return 1, which places the item with 9 first.
        return left.getSize() < right.getSize() ? 1 : (left.getSize() > right.getSize() ? -1 : 0);
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareByLatestModified((FileItem)object1, (FileItem)object2);
    }
}
