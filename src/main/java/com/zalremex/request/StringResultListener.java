/*
 * Adds onResponse so callbacks can hand over the reply text without parsing it.
 */
package com.zalremex.request;

/**
 * 针对文本返回的监听
 */
public interface StringResultListener extends ResultListener {

    public void onResponse(String reponse, int requestCode);

    public void onEnd();
}
