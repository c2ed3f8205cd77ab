/*
 * Reads year, month and day from date text, does month arithmetic and formats times. Parsing and
 * formatting all use the fixed day pattern and Locale.CHINA. A new SimpleDateFormat is made on
 * each call.
 */
package com.zalremex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" text, and calendar arithmetic.
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";

    public static String getCurrentDate() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    private static Calendar parse(String date) {
        // The calendar starts at the current time, so when parsing fails the current date is what
        // gets returned.
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(date));
        } catch (ParseException | NullPointerException e) {
            // an empty or unreadable date counts as today
        }
        return c;
    }

    public static int getYear(String date) {
        return parse(date).get(Calendar.YEAR);
    }

    public static int getMonth(String date) {
        // Calendar months count from 0, so 1 makes January 1.
        return parse(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(String date) {
        return parse(date).get(Calendar.DAY_OF_MONTH);
    }

    /** month is 1 to 12. */
    public static int daysInMonth(int year, int month) {
        return daysInMonthFor(isLeapYear(year), month);
    }

    public static boolean isLeapYear(int year) {
        // Every fourth year, except century years that are not divisible by 400.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    public static int daysInMonthFor(boolean leap, int month) {
        switch (month) {
            case 2:
                return leap ? 29 : 28;
            case 4: case 6: case 9: case 11:
                return 30;
            default:
                // Every other month, including out-of-range values, gives 31.
                return 31;
        }
    }

    /** Day of the week of the month's first day, 0 = Sunday. */
    public static int firstDayOfWeek(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0; DAY_OF_WEEK gives Sunday as 1, hence the subtraction after.
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Negative, zero or positive as the first date is before, equal to or after the second. */
    public static int compareDates(String first, String second) {
        long a = parse(first).getTimeInMillis(), b = parse(second).getTimeInMillis();
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatMillis(String millis, String pattern) {
        // millis must be a decimal number; Long.parseLong throws NumberFormatException otherwise.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
