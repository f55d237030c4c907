/*
 * Writes one log record on NimLog's writer thread. Records below the level current at run time are
 * dropped. Others are printed to logcat with any stack trace, and a prefix of time, level letter
 * and thread id goes to NimLog.appendLog.
 */
package com.netease.nimlib.log;

import java.util.Date;
import android.util.Log;

import com.ali.fixHelper;

/**
 * Holds one log call's values for NimLog's single writer thread. The fields are final and run()
 * writes the line.
 */
final class LogWriteTask
    implements Runnable
{

    final long timestamp;

    final int level;

    final String tag;

    final long threadId;

    final String message;

    final Throwable throwable;

    static
    {
        fixHelper.fixfunc(new int[]{9856, 1});
    }

    LogWriteTask(long timestamp, int level, String tag, long threadId, String message, Throwable tr)
    {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.threadId = threadId;
        this.message = message;
        this.throwable = tr;
    }

    @Override
    public final void run() {
        if (level < NimLog.getLogLevel()) {
            return;
        }
        Log.println(level, tag, message + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
        // Android levels VERBOSE 2 to ASSERT 7 map onto V, D, I, W, E, A, with the index clamped
        // to 0..5. Example: INFO 4 gives index 2, the letter I.
        String prefix = NimLog.getTimeFormat().format(new Date(timestamp)) + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, level - 2))) + "/[" + threadId + "]";
        NimLog.appendLog(tag, prefix, message, throwable);
    }
}
