/*
 * Converts between "yyyy-MM-dd HH:mm" strings and epoch milliseconds in the default time zone.
 * dateToTime builds strings in exactly PATTERN's shape, so timeToStamp2 can parse them back.
 * getDate2String formats a timestamp with any pattern.
 */
package com.zalroria.step.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /** month is 1..12, as CalenderActivity returns it. */
    public static String dateToTime(int year, int month, int day, int hour, int min) {
        // Fields are zero-padded: month 3 and minute 7 become "03" and "07", matching PATTERN.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month, day, hour, min);
    }

    /** Milliseconds of a dateToTime string, 0 if it isn't one. */
    public static long timeToStamp2(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
            // Non-lenient parsing makes an out-of-range field such as month 13 throw
            // ParseException, which returns 0, instead of rolling over into the next year.
            format.setLenient(false);
            // parse(String) reads from the start and may ignore trailing text after a full match.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getDate2String(long time, String pattern) {
        // Locale.CHINA decides the month and weekday names when the pattern asks for them; the
        // default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
