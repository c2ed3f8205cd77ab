/*
 * Converts a status name to an int code from 0 to 5, in the order NEW, ASSIGNEE, IN_PROCESS,
 * PENDING, RESOLVED, CLOSED.
 */
package com.zalremex.model;

import android.text.TextUtils;

public class IssueStatusParser {

    public static int parseStatus(String statusText) {
        // -1 is returned for null, empty or unmatched text; matching is exact and case-sensitive,
        // so "closed" gives -1.
        int status = -1;
        if(!TextUtils.isEmpty(statusText)) {
            if("NEW".equals(statusText)) {
                status = 0;
            } else if("ASSIGNEE".equals(statusText)) {
                status = 1;
            } else if("IN_PROCESS".equals(statusText)) {
                status = 2;
            } else if("PENDING".equals(statusText)) {
                status = 3;
            } else if("RESOLVED".equals(statusText)) {
                status = 4;
            } else if("CLOSED".equals(statusText)) {
                status = 5;
            }
        }

        return status;
    }
}
