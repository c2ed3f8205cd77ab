/*
 * Plain holder that the request callbacks fill with status text, a message, the raw body and an
 * optional parsed model.
 */
package com.zalremex.request;

public class ResponseData {

    /**
     * Starts as the empty string so that isSuccess can call equals without a null check; only the
     * exact text "200" counts as success.
     */
    public String status = "";
    public String message = null;
    public String body;
    public Object data;

    public String getStatus() {
        return status;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    /**
     * 服务器是否返回成功, 前后台入参中的status
     */
    public boolean isSuccess() {
        return getStatus().equals("200");
    }
}
