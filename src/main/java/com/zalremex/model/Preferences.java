/*
 * Display item made of a title and subtitle plus enabled and visible flags, each with its own
 * getter and setter.
 */
package com.zalremex.model;

public class Preferences {
    private String title;
    private String subtitle;
    private boolean enabled;
    private boolean visible;

    /**
     * Both flags start false, the same as Java's defaults, so an item must be enabled and made
     * visible through the setters.
     */
    public Preferences() {
        enabled = false;
        visible = false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
