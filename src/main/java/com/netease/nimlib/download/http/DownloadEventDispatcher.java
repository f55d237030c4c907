/*
 * Turns the download callbacks for one url into observer notifications. Each callback takes a
 * snapshot of the url's observers from DownloadManager and builds a notify task for it.
 * runOnMainThread then posts that task through the static Handler, wrapped in RunAfterTask, or
 * runs it on the calling thread when no Handler was obtained. Progress callbacks are rate-limited
 * through lastTimestamp, and failures are always reported with progress 0.
 */
package com.netease.nimlib.download.http;

import android.os.SystemClock;

import android.os.Handler;

import com.ali.fixHelper;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.thread.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for one download, holding its url and target file. The callbacks post to the main
 * thread.
 */
final class DownloadEventDispatcher implements DownloadListener {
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
    public final void onStart(String url) {
        runOnMainThread(new NotifyListenersTask(this, copyListeners(url)));
    }

    @Override
    public final void onProgress(final String url, long length) {
        // 至多 300 ms 通知一次
        long now = SystemClock.elapsedRealtime();
        // lastTimestamp starts at 0, so the first progress call passes. Example: calls at 1000,
        // 1200 and 1350 ms notify at 1000, drop 1200 (200 < 300 since the last) and notify at 1350
        // (350 since the last).
        if (now - lastTimestamp < 300) {
            return;
        }
        lastTimestamp = now;
        runOnMainThread(new NotifyProgressTask(this, copyListeners(url), length));
    }

    @Override
    public final void onFailed(String url, String message) {
        runOnMainThread(new NotifyErrorTask(this, copyListeners(url), 0, message));
    }

    @Override
    public final void onComplete(String url) {
        notifyObservers(copyListeners(url));
    }

    @Override
    public final void onError(String url, long progress) {
        // 这次尝试失败（还会重试）：丢掉下了一半的文件
        runOnMainThread(new NotifyFailedTask(this, copyListeners(url), filePath));
    }

    private void runOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            runnable.run();
        } else {
            mainHandler.post(new RunAfterTask(this, runnable));
        }
    }

    private void notifyObservers(List<DownloadObserver> list) {
        runOnMainThread(new NotifyCompleteTask(this, list));
    }

    static void initialize() {
        mainHandler = ThreadManager.getInstance().getHandler(NimSdkContext.getProcessName());
    }

    /**
     * The snapshot is taken on the download thread before any posting. So a queued task still
     * holds its observers after performDownload has cleared the url's entry.
     */
    private static List<DownloadObserver> copyListeners(String url) {
        return new ArrayList<>(DownloadManager.getInstance().getListeners(url));
    }

}
