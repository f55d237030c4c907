/*
 * A singleton, created on first use, that keeps one started HandlerThread per name, prefixed
 * "NIM-", and hands out Handlers on that thread's looper. createMainHandler separately builds a
 * Handler on the Context's main looper.
 */
package com.netease.nimlib.thread;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.ali.fixHelper;

import java.util.HashMap;

public final class ThreadManager {
    public static Handler mainHandler;
    private static ThreadManager instance;
    private final HashMap<String, HandlerThread> handlerThreads = new HashMap<>();

    static {
        fixHelper.fixfunc(new int[]{3146, 3147});
    }

    public static final Handler createMainHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    private final HandlerThread b(String name) {
        // The thread is started before it is stored, so any later lookup finds a running thread.
        HandlerThread thread = new HandlerThread("NIM-" + name);
        thread.start();
        handlerThreads.put(name, thread);
        return thread;
    }

    private ThreadManager() {
    }

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public final Handler getHandler(String name) {
        // 每个名字一个后台 HandlerThread
        HandlerThread thread;
        synchronized (handlerThreads) {
            thread = handlerThreads.get(name);
            if (thread == null) {
                // Lookup and creation happen under the same lock, so two callers with the same
                // name share one thread; nothing here removes or quits a thread.
                thread = b(name);
            }
        }
        // Each call returns a new Handler, but all Handlers for one name post to the same thread's
        // queue; getLooper blocks until the newly started thread has prepared its looper.
        return new Handler(thread.getLooper());
    }

}
