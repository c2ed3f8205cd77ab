package com.zennora.config;

/** Stand-in for the dashcam SDK's file record: a media file found by a folder scan. */
public class FileInfo extends MediaFileInfo {
    public String fileName;

    public FileInfo(String absolutePath) {
        path = filePath = absolutePath;
    }
}
