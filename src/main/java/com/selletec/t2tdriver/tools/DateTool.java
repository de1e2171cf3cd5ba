package com.selletec.t2tdriver.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps in seconds, as the server sends and takes them.
 */
public class DateTool {

    /** Formats a timestamp in seconds, e.g. "1700000000" with "dd/MM/yyyy HH:mm". */
    public static String getTimeTimestamp(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    public static String getCurrentTimeTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
