package com.netease.nimlib.download.http;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds progress and a message together with the dispatcher and the observer list; run()
 * notifies the observers.
 */
final class NotifyErrorTask
        implements Runnable {

    final DownloadEventDispatcher owner;
    final List listeners;
    final long progress;
    final String message;

    static {
        fixHelper.fixfunc(new int[]{1797, 1});
    }

    NotifyErrorTask(DownloadEventDispatcher dispatcher, List list, long progress, String message) {
        owner = dispatcher;
        listeners = list;
        this.progress = progress;
        this.message = message;
    }

    @Override
    public final void run() {
        for (Object observer : listeners) {
            ((DownloadObserver) observer).onFailed(message);
        }
    }
}
