/*
 * Result of a server call: a type, a success flag, a numeric code and a message, fixed when the
 * object is built because parse ignores its JSON argument.
 */
package com.zalremex.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ApiResult extends JsonModel implements Serializable {
    private int type;
    private boolean success;
    private int code;
    private String message;

    public ApiResult(int type, boolean success, int code, String message) {
        this.type = type;
        this.success = success;
        this.code = code;
        this.message = message;
    }

    /**
     * The short form fixes type at 2. Only success and code have getters; type and message do not.
     */
    public ApiResult(boolean success, int code, String message) {
        this(2, success, code, message);
    }

    @Override
    public void parse(JSONObject obj) {}

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }
}
