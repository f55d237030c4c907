package com.netease.nimlib.download.http;

import android.os.Handler;

import com.ali.fixHelper;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.thread.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for one download, holding its url and target file. The callbacks and main-thread
 * posting are native.
 */
final class DownloadEventDispatcher implements DownloadListener {
    /**
     * Handler for the current process, set by initialize() from the static block.
     */
    private static Handler mainHandler;
    private long lastTimestamp;
    private String url;
    private String filePath;


    static {
        mainHandler = null;
        fixHelper.fixfunc(new int[]{2032, 2033, 2034, 2035, 2036, 2037, 2038});
        initialize();
    }

    DownloadEventDispatcher(String url, String filePath) {
        lastTimestamp = 0L;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public final native void onStart(String url);

    @Override
    public final native void onProgress(final String url, long length);

    @Override
    public final native void onFailed(String url, String message);

    @Override
    public final native void onComplete(String url);

    @Override
    public final native void onError(String url, long progress);

    private native void runOnMainThread(Runnable runnable);

    private native void notifyObservers(List<DownloadObserver> list);

    static void initialize() {
        mainHandler = ThreadManager.getHandler(NimSdkContext.getProcessName());
    }

    /**
     * Returns a new list, so later changes to the manager's observers do not affect a notification
     * that is already running.
     */
    private static List<DownloadObserver> copyListeners(String url) {
        return new ArrayList<>(DownloadManager.getInstance().getListeners(url));
    }

}
