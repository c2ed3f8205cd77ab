package com.zalremex.request;

public interface ResultListener {

    /**
     * requestCode is passed through unchanged so one listener can tell its requests apart.
     */
    public void onResult(ResponseData response, int requestCode);


    public void onSuccess(ResponseData dataList, int requestCode);

    /**
     * 只返回code的
     */
    public void onCode(int code) ;


    public void onFailure(com.a.a.c.b error, String msg, int requestCode);
}
