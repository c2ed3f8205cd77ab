/*
 * Holds one parsed reply envelope, filled through its setters. The overloaded setResult stores an
 * object or an array according to the argument's static type and leaves the other getter returning
 * null.
 */
package com.zalremex.api;

import org.json.JSONArray;
import org.json.JSONObject;

/** A JSON-service reply: code, msg and its result object or array; success is code 200. */
public class ApiResult {
    private int code;
    private String msg;
    private JSONObject jsonObject;
    private JSONArray data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(JSONObject result) {
        jsonObject = result;
    }

    public void setResult(JSONArray result) {
        data = result;
    }

    /**
     * code starts at 0, so a result whose code was never set is not a success.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public JSONArray getData() {
        return data;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
