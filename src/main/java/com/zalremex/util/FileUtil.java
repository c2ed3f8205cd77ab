/*
 * Loads city records from an XML file into TApplication.cacheList and downloads a file over HTTP
 * GET into a local directory. parseCityXml walks pull-parser events: it builds one CityEntry per
 * RECORD element, adds it at the closing tag, then sorts the whole list with RecordComparator.
 * downloadFile saves the response under a name derived from the URL and returns true only when the
 * saved size matches the announced length.
 */
package com.zalremex.util;

import android.util.Xml;

import com.zalremex.TApplication;
import com.zalremex.model.CityEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;

/**
 * 文件的工具类
 */
public class FileUtil {
    /**
     * 解析城市的xml文件
     */
    public static void parseCityXml(String filepath) {
        try {
            FileInputStream input = new FileInputStream(filepath);
            XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例

            parser.setInput(input, "UTF-8");// 设置输入流 并指明编码方式

            // Holds the record being built. It is null outside a RECORD, so field tags found
            // outside one are ignored.
            CityEntry cityEntry = null;

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("RECORD")) {
                            cityEntry = new CityEntry();
                        } else if (parser.getName().equals("cityID")) {
                            // Advances to the text event so getText returns the element's content;
                            // the loop's own next() then moves past it.
                            eventType = parser.next();
                            if (cityEntry != null) {
                                cityEntry.setFullName(parser.getText());
                            }
                        } else if (parser.getName().equals("cname")) {
                            eventType = parser.next();
                            if (cityEntry != null) {
                                cityEntry.setName(parser.getText());
                            }
                        } else if (parser.getName().equals("proID")) {
                            eventType = parser.next();
                            if (cityEntry != null) {
                                cityEntry.setCode(parser.getText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("RECORD")) {
                            if (cityEntry != null) {
                                // Appends without clearing the list first, so parsing the same
                                // file twice leaves duplicates.
                                TApplication.cacheList.add(cityEntry);
                            }
                            cityEntry = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
            RecordComparator cmp = new RecordComparator();
            Collections.sort(TApplication.cacheList, cmp);

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failure mid-file leaves the records read
            // so far in the list, unsorted.
            e.printStackTrace();
        }

    }

    /**
     * 下载文件
     */
    public static boolean downloadFile(String fileUrl, String fileDir) {
        // Keeps the last path segment up to and including its last dot, then appends "xml": a URL
        // ending in "/data/city.zip" gives fileDir + "city.xml". fileDir is joined directly, so it
        // must end with a separator.
        String fileName = fileDir
                + fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.lastIndexOf(".") + 1) + "xml";
        File xmlFile = new File(fileName);
        boolean downLoadResult = false;
        if (xmlFile.exists()) {
            // The old copy is removed first, and every failure path below deletes the file again.
            xmlFile.delete();
        }
        try {
            URL url = new URL(fileUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream xmlInputStream = httpURLConnection.getInputStream();
                int totleLength = httpURLConnection.getContentLength();
                xmlFile.createNewFile();
                OutputStream outputStream = new FileOutputStream(xmlFile);
                byte[] data = new byte[1024];
                int count = 0;
                while ((count = xmlInputStream.read(data)) != -1) {
                    outputStream.write(data, 0, count);

                }
                outputStream.flush();
                outputStream.close();

                // 校验下载文件是否完整
                if (totleLength < 0 || xmlFile.length() == totleLength) {
                    downLoadResult = true;
                } else {
                    xmlFile.delete();
                }
            } else {
                xmlFile.delete();
            }
        } catch (Exception e) {
            xmlFile.delete();
            downLoadResult = false;
        }

        return downLoadResult;
    }

}
