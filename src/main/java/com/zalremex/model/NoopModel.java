/*
 * JsonModel whose parse does nothing, leaving the object as constructed.
 */
package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

public class NoopModel extends JsonModel implements Serializable {
    @Override
    public void parse(JSONObject json) {
        // no-op
    }
}
