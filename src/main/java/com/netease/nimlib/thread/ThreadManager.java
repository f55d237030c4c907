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

    /**
     * Builds a new Handler on every call rather than reusing mainHandler. Its work runs on the
     * main looper of the given context.
     */
    public static final Handler createMainHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    private final native HandlerThread b(String name);

    private ThreadManager() {
    }

    /**
     * Lazy singleton. It is synchronized so two threads cannot each create an instance.
     */
    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    public final native Handler a(String name);

}
