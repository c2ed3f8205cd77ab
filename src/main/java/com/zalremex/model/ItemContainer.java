/*
 * Serializable wrapper around a raw List of items; parse reads nothing from its JSON argument.
 */
package com.zalremex.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ItemContainer extends JsonModel implements Serializable {
    private List items;

    public ItemContainer() {
    }

    public List getItems() {
        return items;
    }

    @Override
    public void parse(JSONObject json) {}

}
