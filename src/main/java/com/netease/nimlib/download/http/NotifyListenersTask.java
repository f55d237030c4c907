/*
 * Calls onStart() on each observer in a snapshot list taken when the download began.
 * DownloadEventDispatcher.onStart builds this task and runs it inline or posts it through its
 * Handler.
 */
package com.netease.nimlib.download.http;

import com.ali.fixHelper;

import java.util.List;

/**
 * Runnable holding a dispatcher and an observer list; run() notifies the observers.
 */
final class NotifyListenersTask
        implements Runnable {

    final DownloadEventDispatcher owner;
    final List listeners;

    static {
        fixHelper.fixfunc(new int[]{1949, 1});
    }

    NotifyListenersTask(DownloadEventDispatcher dispatcher, List list) {
        owner = dispatcher;
        listeners = list;
    }

    @Override
    public final void run() {
        for (Object observer : listeners) {
            ((DownloadObserver) observer).onStart();
        }
    }
}
