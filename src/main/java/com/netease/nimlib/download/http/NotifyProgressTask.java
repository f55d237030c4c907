package com.netease.nimlib.download.http;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds a progress value together with the dispatcher and the observer list; run() notifies the observers.
 */
final class NotifyProgressTask
        implements Runnable {

    final DownloadEventDispatcher owner;
    final List listeners;
    final long progress;

    static {
        fixHelper.fixfunc(new int[]{1958, 1});
    }

    NotifyProgressTask(DownloadEventDispatcher dispatcher, List list, long progress) {
        owner = dispatcher;
        listeners = list;
        this.progress = progress;
    }

    @Override
    public final void run() {
        for (Object observer : listeners) {
            ((DownloadObserver) observer).onProgress(progress, -1);
        }
    }
}
