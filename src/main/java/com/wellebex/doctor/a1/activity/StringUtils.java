/*
 * Turns server text into display text: null becomes "", and a timestamp can be reparsed from one
 * pattern into another. isEmpty and isNotEmpty defer to Handler_String, where only null and ""
 * count as empty.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.core.util.Handler_String;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 文本显示
 */
public class StringUtils {

    public static final String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String NEW_DATE_FORMAT = "yyyy-MM-dd";

    public static boolean isEmpty(String text) {
        return Handler_String.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !Handler_String.isEmpty(text);
    }

    /**
     * null 显示为空文本
     */
    public static String getDisplayText(String text) {
        return text == null ? "" : text;
    }

    /**
     * 按 fromFormat 读出的时间以 toFormat 显示；读不出时原样显示
     */
    public static String getDisplayText(String text, String fromFormat, String toFormat) {
        // Empty input returns "" before any parsing, so null never reaches SimpleDateFormat.
        if (isEmpty(text)) {
            return "";
        }
        try {
            // New formatters are built on each call; from DEFAULT_DATETIME_FORMAT to
            // NEW_DATE_FORMAT drops the time part. Text that does not fit fromFormat is returned
            // unchanged.
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(new SimpleDateFormat(fromFormat, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
