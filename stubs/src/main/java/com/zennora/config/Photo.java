package com.zennora.config;

import java.io.File;

/** Stand-in for the dashcam SDK's photo record: a picture file on the phone. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
