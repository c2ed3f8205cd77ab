/*
 * Lower-cases with Locale.US so the suffix check does not depend on the device locale, e.g.
 * "PHOTO.JPG" matches; the constructor ignores its argument.
 */
package com.zalremex.ui.activity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * Accepts the image files of a folder: names ending in .jpg, .jpeg or .png, in any case.
 */
class ImageFileFilter implements FilenameFilter {

    ImageFileFilter(Object owner) {
    }

    @Override
    public boolean accept(File dir, String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}
