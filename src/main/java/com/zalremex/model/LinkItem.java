package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

public class LinkItem extends JsonModel implements Serializable {
    private String title;
    private String imageUrl;

    public LinkItem() {}

    @Override
    public void parse(JSONObject json) {}

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
