/*
 * Queues every log call as a LogWriteTask on one background thread, which keeps records in call
 * order. That thread alone formats timestamps and appends to the file. Records that pass the level
 * go to logcat, and also to nim_sdk.log once init has set logPath. init also raises the minimum
 * level from DEBUG to INFO and, in debug mode, trims an oversized file first.
 */
package com.netease.nimlib.log;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.util.storage.PermissionManager;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志工具
 *
 */
final public class NimLog {

    /**
     * Compared in LogWriteTask.run, so verbose and debug records that run after init are dropped.
     */
    private static int logLevel = Log.DEBUG;

    /**
     * Null until init, and appendLog writes nothing to a file while it is empty.
     */
    private static String logPath;

    /**
     * SimpleDateFormat is not thread-safe; in this code only LogWriteTask.run reads it, on the
     * single writer thread.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());

    /**
     * 单线程执行
     */
    private static final Executor writeExecutor = Executors.newSingleThreadExecutor();

    public static void init(String path, boolean isDebug) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        logPath = path + "/nim_sdk.log";
        logLevel = Log.INFO;

        if (isDebug) {
            // Runs on the caller's thread before the "shrink log" record is queued.
            shrinkLogFile();
            write(Log.INFO, "core", "shrink log", null);
        }
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public static void infoWithThrowable(String tag, String msg, Throwable tr) {
        write(Log.INFO, tag, msg, tr);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        write(Log.DEBUG, tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        write(Log.WARN, tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        errorWithThrowable(tag, msg, null);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg, tr);
    }

    private static void write(int type, String tag, String msg, Throwable tr) {
        // Time and thread id are captured on the calling thread, so a queued record keeps when and
        // where it was logged, not when the writer ran it.
        long timestamp = System.currentTimeMillis();
        long tid = Thread.currentThread().getId();
        LogWriteTask task = new LogWriteTask(timestamp, type, tag, tid, msg, tr);
        writeExecutor.execute(task);
    }

    static DateFormat getTimeFormat() {
        return timeFormat;
    }

    static int getLogLevel() {
        return logLevel;
    }

    /**
     * 日志路径已设置时，追加一条日志记录到文件
     */
    static void appendLog(String tag, String prefix, String msg, Throwable tr) {
        // Each line is prefix, tag and message joined by ": ", with any stack trace on the
        // following lines.
        if (!TextUtils.isEmpty(logPath)) {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            builder.append(": ");
            builder.append(tag);
            builder.append(": ");
            builder.append(msg);
            builder.append("\n");
            if (tr != null) {
                builder.append(Log.getStackTraceString(tr));
                builder.append("\n");
            }
            appendToFile(builder.toString(), logPath);
        }
    }

    /**
     * 压缩SDK的日志文件（保留后面最新的4M日志）
     */
    private static synchronized void shrinkLogFile() {
        File src = new File(logPath);
        // A missing file has length 0 and returns here. Example: a 10 MB file passes, the read
        // starts at 6 MB and the last 4 MB are copied to the _tmp file.
        if (src.length() < 8 * 1024 * 1024L) {
            return;
        }

        // 大于2G的文件直接删除
        if (src.length() > Integer.MAX_VALUE) {
            src.delete();
            return;
        }

        File desPath = new File(logPath + "_tmp");
        FileInputStream fis = null;
        FileOutputStream fos = null;
        boolean copied = false;
        try {
            // 保留最后4M日志
            fis = new FileInputStream(src);
            fos = new FileOutputStream(desPath);
            FileChannel inChannel = fis.getChannel();
            FileChannel outChannel = fos.getChannel();

            inChannel.position(src.length() - 4 * 1024 * 1024L);
            outChannel.transferFrom(inChannel, 0, 4 * 1024 * 1024L);
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }

        // The original is replaced only after a successful copy. If deleting it fails, the _tmp
        // copy is left beside it.
        if (copied && desPath.exists() && src.delete()) {
            desPath.renameTo(src);
        }
    }

    private static boolean appendToFile(String content, String filePath) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        PermissionManager permissionManager = PermissionManager.getInstance();
        // hasPermission caches the result, so checkPermission runs on each append until it returns
        // true.
        if (!permissionManager.hasPermission) {
            permissionManager.hasPermission = permissionManager.checkPermission();
            if (permissionManager.hasPermission) {
                Log.i("NimExternalStorage", "get permission to access storage");
                permissionManager.requestPermission();
            }
        }
        BufferedWriter writer = null;
        try {
            // Opened in append mode and closed after each record, so nothing stays buffered
            // between records. Failures are printed and reported as false.
            writer = new BufferedWriter(new FileWriter(filePath, true));
            writer.write(content);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(writer);
        }

        return true;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
