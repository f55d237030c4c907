/*
 * log writes at NimLog's debug level and info at its info level.
 */
package com.netease.nimlib.log;

/**
 * 日志的简写
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        NimLog.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        NimLog.info(tag, msg);
    }
}
