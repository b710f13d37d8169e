package com.syvavel.ttzlzq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers; the default pattern is the server's "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    public static final String DATETIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDatetime(Date date) {
        return date2Str(date, DATETIME);
    }

    public static String date2Str(Date date, String pattern) {
        // A fresh SimpleDateFormat on each call, because that class is not thread-safe; it uses
        // the device locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Parses a date-time or a plain date; an absent or unreadable text gives now. */
    public static Date str2Date(String text) {
        // Tries the full pattern first; a text with no time part fails it and falls through to the
        // date-only pattern.
        Date date = str2Date(text, DATETIME);
        if (date == null) {
            date = str2Date(text, "yyyy-MM-dd");
        }
        return date == null ? new Date() : date;
    }

    /** Parses with the pattern ("" for the default one); null when the text does not match. */
    public static Date str2Date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse accepts a matching prefix, so any text after the pattern is ignored.
            return new SimpleDateFormat(pattern.isEmpty() ? DATETIME : pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean sameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Compared in the default time zone; the YEAR check keeps the same day-of-year in
        // different years apart.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** Days in the month, month counted from 1. */
    public static int calDaysInMonth(String year, String month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time, so only the year, the month and day 1 are set.
        c.clear();
        // Calendar counts months from 0, hence the - 1; month "2" in a leap year gives 29. Text
        // that is not a number throws NumberFormatException.
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
