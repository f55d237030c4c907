/*
 * Formats a millisecond timestamp with a given pattern in the China locale, turning null into an
 * empty string.
 */
package com.wellebex.referral.a1.viewholder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 列表行的日期格式化
 */
class DateUtils {
    static final String DF_DATE = "yyyy-MM-dd";

    /**
     * 把毫秒时间按pattern格式化；时间为空时返回空串
     */
    static String getFormatDateByTime(Long time, String pattern) {
        if (null == time) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
