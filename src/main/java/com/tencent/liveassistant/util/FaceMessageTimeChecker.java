package com.tencent.liveassistant.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Times as the servers write them in urls and names: "yyyyMMddHHmmss" in local time; and a time to
 * read on screen: "yyyy-MM-dd HH:mm".
 */
public class FaceMessageTimeChecker {
    private static final String PATTERN = "yyyyMMddHHmmss";

    /** The time in milliseconds written as yyyyMMddHHmmss. */
    public static String formatTime(long timeMs) {
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date(timeMs));
    }

    /** The time in the given unit written to read: yyyy-MM-dd HH:mm. */
    public static String formatTime(long time, TimeUnit unit) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(unit.toMillis(time)));
    }

    /** yyyyMMddHHmmss read as milliseconds; 0 when the text is not such a time. */
    public static long parseTime(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
