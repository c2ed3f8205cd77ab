/*
 * Appends one warning record per call to a per-day text file under AppConfig.adasYujingLogDir, but
 * only while TApplication.isCrashing is true. The directory and file are created lazily on the
 * first write. Each write opens the file, appends to it and closes it.
 */
package com.zalremex.util;

import com.zalremex.AppConfig;
import com.zalremex.TApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WarningLogger {
    private String DATE_PATTERN = "yyyyMMdd";
    /**
     * Fixed at construction, so an instance keeps writing to the same day's file after midnight.
     */
    private String today = new SimpleDateFormat(DATE_PATTERN).format(new Date());

    // 预警日志
    private File logFile = null;

    // 日志文件路径
    private String logFilePath = AppConfig.adasYujingLogDir + today + ".txt";

    // 创建日志文件目录
    private void createLogDir() {
        File dir = new File(AppConfig.adasYujingLogDir);
        if (!dir.exists() && !dir.isDirectory()) {// 不存在就创建
            if (dir.mkdirs()) {
                Logger.logInfo("hdsadas", "ADAS_YUJING_LOG 文件夹创建成功!");
            } else {
                Logger.logInfo("hdsadas", "ADAS_YUJING_LOG 文件夹创建失败!");
            }
        }
    }

    // 创建日志文件
    private void createLogFile() {
        // logFilePath joins the directory directly to the yyyyMMdd stamp, so the directory string
        // must end with a separator.
        logFile = new File(logFilePath);
        if (!logFile.exists()) {// 不存在就创建
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // Left null, so the next writeWarning call tries creation again.
                logFile = null;
            }
        }
    }

    // <设备类型/mac>	<时间>	<预警类型>
    public void writeWarning(String devices_mac, long time, int warring_type) {
        if (TApplication.isCrashing) {
            if (logFile == null) {
                // 创建日志文件目录
                createLogDir();
                // 创建日志文件
                createLogFile();
            }

            if (logFile != null) {
                try {
                    // Opened in append mode, and each line reads
                    // devices_mac=X,time=T,warring_type=N.
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
                    StringBuilder sb = new StringBuilder();
                    sb.append("devices_mac=").append(devices_mac).append(",");
                    sb.append("time=").append(time).append(",");
                    sb.append("warring_type=").append(warring_type);
                    sb.append("\n");
                    bufferedWriter.write(sb.toString());
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
