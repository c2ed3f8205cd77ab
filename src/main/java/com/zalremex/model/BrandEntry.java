/*
 * Plain holder for one brand entry: an image URL, a link URL and a text. Each stays null until its
 * setter runs, and text has no getter.
 */
package com.zalremex.model;

public class BrandEntry {
    private String imageUrl;
    private String linkUrl;
    private String text;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
