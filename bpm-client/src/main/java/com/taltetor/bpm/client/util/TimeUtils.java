/*
 * Supplies the current time as a Timestamp and formats a Timestamp as yyyyMMddHHmmss; HttpUtils
 * uses both to stamp and sign requests.
 */
package com.taltetor.bpm.client.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 时间操作工具类
 *
 */
public class TimeUtils {
    public static final String DATE_PATTERN_READABLE = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN_SHORT = "yyyyMMddHHmmss";

    private TimeUtils() {
    }

    /**
     * 将时间戳格式化为 yyyyMMddHHmmss 格式的字符串
     */
    public static String formatTimestampShort(Timestamp timestamp) {
        // A formatter is made on each call, so none is shared between threads, because
        // SimpleDateFormat is not thread-safe; the output is 14 digits in the JVM default time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN_SHORT);
        return dateFormat.format(timestamp.getTime());
    }

    /**
     * 获取当前系统时间戳
     */
    public static Timestamp getCurrentTime() {
        return new Timestamp(System.currentTimeMillis());
    }
}
