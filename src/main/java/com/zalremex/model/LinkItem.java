package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

public class LinkItem extends JsonModel implements Serializable {
    private String title;
    private String imageUrl;

    public LinkItem() {}

    /** title is the area code sent with an order, imageUrl the name shown. */
    public LinkItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public void parse(JSONObject json) {}

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
