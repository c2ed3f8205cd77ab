/*
 * Writes log lines to logcat and, when set up, appends them to a text file on external storage.
 * Only instances created while TApplication.isCrashing is true log anything. Their constructor
 * opens the file through openLogFile, and all instances share the static outputStream. log builds
 * the message with an optional caller prefix and timestamp, then sends it to logcat and to the
 * file.
 */
package com.zalremex.util;

import android.os.Environment;
import android.util.Log;

import com.zalremex.TApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {

    private String tag = null;// 打印的tag

    // 如果没有打开文件，则不打印日志到文件
    private boolean fileReady;

    // 在写入内容之前，如果有前缀，是否添加时间戳，一般为true
    private boolean addTimestamp;

    // 前缀是否包括调用位置
    private boolean includeCaller;

    private boolean enabled = false; // 是否开启打印日志

    // 写入文件的流
    public static FileOutputStream outputStream = null;

    // tag 一般为输出的类名
    public FileLogger(String aTag, boolean isSavedToFile) {
        // When the flag is false, enabled stays false and every log call on this instance does
        // nothing, even if the flag changes later.
        if (TApplication.isCrashing) {
            enabled = TApplication.isCrashing;
            this.tag = aTag;
            // log文件是否已经打开
            this.fileReady = false;
            // 在日志里面加上时间戳
            this.addTimestamp = true;
            // 在日志里面加上方法
            this.includeCaller = false;
            // 判断是否把日志写入文件
            openLogFile();
        }
    }

    private void openLogFile() {
        // Only the first instance to reach this point opens the file; later ones reuse the open
        // stream.
        if (outputStream == null) {
            String mDirPath =
                    Environment.getExternalStorageDirectory().getAbsolutePath();

            String filePath = mDirPath + "/hds_log.txt";
            File file = new File(filePath);
            try {
                // 文件不存在则先创建文件
                if (!file.exists()) {
                    file.createNewFile();
                    // 文件标记为准备好了
                    this.fileReady = true;

                    // 文件存在并且不超过20M
                } else if (file.exists() && file.length() < 1024 * 1024 * 20 && TApplication.isCrashing) {

                }
                this.fileReady = true;
                // Opened in append mode, so lines accumulate across runs.
                outputStream = new FileOutputStream(file, true);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // fileReady ends true only when the shared stream exists, whether this instance or an
        // earlier one opened it.
        this.fileReady = outputStream != null;
    }

    // 被调的函数，可以不填
    public void log(String methotName, String loggerString) {
        if (enabled) {
            String fullMessage = null;
            if (includeCaller) {
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                // This path runs only when includeCaller is true, which the constructor never
                // sets.
                StackTraceElement callerElement = elements[4];
                StringBuffer prefixBuffer = new StringBuffer();
                prefixBuffer.append("[").append(callerElement.getFileName()).append(" | ").append(callerElement.getLineNumber())
                        .append(" | ").append(callerElement.getMethodName()).append("]");
                fullMessage = prefixBuffer.toString() + ":" + loggerString;
            } else
                fullMessage = loggerString;

            // 增加时间戳
            if (addTimestamp) {
                // hh is a 12-hour field and no year is written.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd hh:mm:ss");
                String dataStr = simpleDateFormat.format(new Date()) + " ";
                fullMessage = dataStr + fullMessage;
            }

            // 显示日志
            if (methotName != null) {
                Log.i(methotName, fullMessage);
            } else {
                Log.i("hds", fullMessage);
            }

            // 把日志写入到文件中
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && fileReady) {
                try {
                    outputStream.write(fullMessage.toString().getBytes());
                    outputStream.write("\r\n".getBytes());
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
