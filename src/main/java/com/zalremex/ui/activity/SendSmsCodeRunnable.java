/*
 * Reduces one SmsUtil.sendSms call to a single result code on activity.handler, so the caller only
 * ever sees 0 or 1. The activity's verifyCode and phone are read when run() executes, so both must
 * be set before the runnable starts. No views are touched here.
 */
package com.zalremex.ui.activity;

import com.zalremex.util.SmsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the code by SMS on a background thread and reports to the handler: 0 on success, 1
 * otherwise.
 */
class SendSmsCodeRunnable implements Runnable {
    final RegisterCodeActivity activity;

    SendSmsCodeRunnable(RegisterCodeActivity registerCodeActivity) {
        this.activity = registerCodeActivity;
    }

    public void run() {
        String result;
        SmsUtil request = new SmsUtil();
        String access_id = "YOUR_ACCESS_ID";
        String access_token = "YOUR_ACCESS_TOKEN";
        String sig = "YOUR_APP_ID";
        String tmplId = "14988";
        result = request.sendSms(access_id, access_token, sig, this.activity.verifyCode, this.activity.phone, tmplId);
        // A null or empty reply counts as failure.
        if (result == null || result.length() <= 0) {
            this.activity.handler.sendEmptyMessage(1);
            return;
        }
        try {
            JSONObject root = new JSONObject(result);
            // For example, {"resp":{"respCode":"000000"}} sends 0, while
            // {"resp":{"respCode":"105"}} or {"status":"ok"} sends 1.
            if (root.has("resp")) {
                JSONObject resp = root.getJSONObject("resp");
                // Success requires resp.respCode to equal "000000" exactly. A missing resp or
                // respCode, or a parse error, sends 1.
                if (!resp.has("respCode") || !resp.getString("respCode").equals("000000")) {
                    this.activity.handler.sendEmptyMessage(1);
                } else {
                    this.activity.handler.sendEmptyMessage(0);
                }
            } else {
                this.activity.handler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            // Every path through the parse sends exactly one message, so the handler hears back
            // once per reply.
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
