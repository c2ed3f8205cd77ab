/*
 * Fixed web links for the About screen, compile-time constants inlined where they are used.
 */
package com.zalremex;

/** Web links shown on the About screen. */
public class UrlConstants {
    public static final String OFFICIAL_SITE_URL = "http://www.carlife.example/";
    public static final String WEIBO_URL = "http://weibo.carlife.example/";
}
