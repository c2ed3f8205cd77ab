/*
 * Names three display modes: preview, playback and menu.
 */
package com.zalremex.ui.fragment;

public enum DisplayStatus {
    STATUS_PREIVEW,STATUS_PLAYBACK,STATUS_MENU
}
