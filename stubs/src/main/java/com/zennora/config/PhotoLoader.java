package com.zennora.config;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for the dashcam SDK's photo scanner: the pictures of a folder, by file name. */
public class PhotoLoader {

    public PhotoLoader(Context context) {
    }

    public ArrayList<Photo> loadPhotos(File dir) {
        ArrayList<Photo> photos = new ArrayList<Photo>();
        File[] files = dir.listFiles();
        if (files == null) return photos;
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")))
                photos.add(new Photo(f.getAbsolutePath()));
        }
        return photos;
    }
}
