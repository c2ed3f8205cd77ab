package com.zennora.config;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for the dashcam SDK's storage helper: writes captured data and tells the free space. */
public class PathConfig {

    public void saveFile(String dir, String name, byte[] data) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Free space on external storage, in MB. */
    public long getAvailableSpace() {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        return root.getUsableSpace() / (1024 * 1024);
    }
}
