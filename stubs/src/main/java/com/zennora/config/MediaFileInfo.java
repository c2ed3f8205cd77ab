package com.zennora.config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the dashcam SDK's media-file record (the SDK is not published): a recorded file
 * on the phone.
 */
public class MediaFileInfo {
    public String path;
    public String filePath;

    public String getName() {
        return new File(path).getName();
    }

    /** When the file was written. */
    public String getRecordTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(new File(path).lastModified()));
    }
}
