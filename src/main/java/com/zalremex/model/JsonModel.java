/*
 * Base type for models that fill themselves from a JSONObject and can be serialized.
 */
package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel implements Serializable {
    public abstract void parse(JSONObject obj) throws JSONException;
}
