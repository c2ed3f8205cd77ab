/*
 * Sorts image files newest first by File.lastModified.
 */
package com.zalremex.ui.activity;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator {

    final SelectPicActivity activity;

    FileModifiedComparator(SelectPicActivity activity) {
        this.activity = activity;
    }

    public int compareByLastModified(File left, File right) {
        // The order is reversed: for times 100 and 200 the left file gets 1, so the 200 file sorts
        // before it. Equal times give 0.
        return left.lastModified() < right.lastModified() ? 1 : (left.lastModified() > right.lastModified() ? -1 : 0);
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareByLastModified((File)object1, (File)object2);
    }
}
