package com.wellebex.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间工具: one point in time (a Calendar) with the labels the screens show.
 * Months are 1-based.
 */
public class Handler_Time {

    /** Date forms getInstance(String) reads, in the order tried. */
    private static final String[] PATTERNS = {"yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyyMMdd"};

    private final Calendar calendar = Calendar.getInstance();

    private Handler_Time(long millis) {
        calendar.setTimeInMillis(millis);
    }

    /** Now. */
    public static Handler_Time getInstance() {
        return new Handler_Time(System.currentTimeMillis());
    }

    public static Handler_Time getInstance(long millis) {
        return new Handler_Time(millis);
    }

    /**
     * Parses a date in one of the forms the labels use (年月日 label, yyyy-MM-dd with or without a
     * time, yyyyMMdd). An unreadable string gives now.
     */
    public static Handler_Time getInstance(String date) {
        if (date != null) {
            for (String pattern : PATTERNS) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                    format.setLenient(false);
                    return new Handler_Time(format.parse(date.trim()).getTime());
                } catch (ParseException e) {
                    // next pattern
                }
            }
        }
        return getInstance();
    }

    /**
     * The given day of the given year and month (month 1-based).
     */
    public static Handler_Time getInstance(String year, String month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, day);
        return new Handler_Time(c.getTimeInMillis());
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** 1..12 */
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Number of days of this month. */
    public int getEndDay() {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public String getYearStr() {
        return format("yyyy");
    }

    public String getHourStr() {
        return format("HH");
    }

    public String getMinuteStr() {
        return format("mm");
    }

    /** e.g. 2024-03-05 */
    public String getYYYYMMDD() {
        return format("yyyy-MM-dd");
    }

    /** e.g. 2024年03月05日 */
    public String getYYYYMMDDLabel() {
        return format("yyyy年MM月dd日");
    }

    /** e.g. 03月05日 */
    public String getMMDDLabel() {
        return format("MM月dd日");
    }

    /** The same time one day earlier. */
    public Handler_Time getTimeHandlerPrevious() {
        return getTimeHandlerPreDays(1);
    }

    /** The same time the given number of days earlier. */
    public Handler_Time getTimeHandlerPreDays(int days) {
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new Handler_Time(c.getTimeInMillis());
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
