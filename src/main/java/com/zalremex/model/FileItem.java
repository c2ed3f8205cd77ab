/*
 * Describes one file: local path, derived file name, URL, status and size.
 */
package com.zalremex.model;

public class FileItem {
    private String path;
    private String fileName;
    private String url;
    private int status;
    private long size;

    public String getPath() {
        return path;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
        // fileName is the part after the last slash, so /sdcard/a.jpg gives a.jpg. With no slash,
        // lastIndexOf returns -1 and the whole path is kept. path must not be null, and a later
        // setFileName call replaces the derived name.
        int p = this.path.lastIndexOf("/");
        fileName = this.path.substring(p + 1, path.length());
    }

    public long getSize() {
        return size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }
}
