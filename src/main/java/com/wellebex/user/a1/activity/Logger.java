/*
 * Static shortcuts that forward error and debug messages to the logger held by Ioc, which is
 * looked up again on each call.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.core.app.Ioc;

/**
 * 页面里的静态日志，写到应用的日志（Ioc.getIoc().getLogger()）
 */
public class Logger {

    public static void e(String msg) {
        Ioc.getIoc().getLogger().e(msg);
    }

    public static void d(String msg) {
        Ioc.getIoc().getLogger().d(msg);
    }
}
