/*
 * Immutable row for ImageListAdapter: every field is final and set once in the constructor. It is
 * Serializable, so it can travel in an Intent or a Bundle.
 */
package com.zalremex.model;

import java.io.Serializable;

/**
 * Row of ImageListAdapter: a title, a name, a subtitle and a remote image.
 */
public class ImageEntry implements Serializable {
    private final String title;
    private final String subtitle;
    private final String name;
    private final String imageUrl;

    /**
     * Subtitle comes second and name third, so swapping those arguments shows each in the other's
     * place.
     */
    public ImageEntry(String title, String subtitle, String name, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
