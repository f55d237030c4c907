/*
 * Writes error, info and debug messages to the Android log under the tag given at construction.
 */
package com.wellebex.core.app;

import android.util.Log;

/**
 * The app's log (Ioc.getIoc().getLogger()), under one tag.
 */
public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void e(Throwable e) {
        // String.valueOf turns a null message into the text null before logging.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
