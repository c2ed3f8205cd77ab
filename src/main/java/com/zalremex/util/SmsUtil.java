/*
 * Builds a JSON body from the caller's fields, posts it to gatewayUrl over HttpURLConnection and
 * returns the reply body as text. Replies with HTTP error codes still return their body, read from
 * the error stream. Only exceptions, such as a refused connection or a timeout, give null.
 */
package com.zalremex.util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a template SMS through the SMS gateway. Blocking: call it off the main thread.
 */
public class SmsUtil {
    /** Address of the gateway's send call, a setting so a run can point it at a local server. */
    public static String gatewayUrl = "http://sms.gateway.example/sms/send";

    /**
     * Posts {accessId, accessToken, sig, templateId, mobile, params} as JSON and returns the reply
     * text (success is {"resp":{"respCode":"000000"}}), or null when the gateway cannot be reached.
     */
    public String sendSms(String accessId, String accessToken, String sig, String params, String mobile, String templateId) {
        try {
            JSONObject json = new JSONObject();
            json.put("accessId", accessId);
            json.put("accessToken", accessToken);
            json.put("sig", sig);
            json.put("templateId", templateId);
            json.put("mobile", mobile);
            json.put("params", params);
            HttpURLConnection conn = (HttpURLConnection) new URL(gatewayUrl).openConnection();
            // Connect and read each wait at most five seconds, so an unreachable gateway fails
            // after about that long instead of blocking the calling thread with no limit.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            // The body is sent as UTF-8, matching the charset in the Content-Type header.
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
            // For codes of 400 and above the body is on the error stream, because getInputStream
            // throws for them.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the reply in 4 KB chunks until read reports the end; a null stream leaves the
            // reply empty.
            for (int n; in != null && (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            if (in != null) in.close();
            conn.disconnect();
            // Decoded as UTF-8, whatever charset the reply declares.
            return reply.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells the caller that the request did not complete; the stack trace goes to
            // standard error.
            return null;
        }
    }
}
