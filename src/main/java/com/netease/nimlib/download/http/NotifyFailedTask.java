package com.netease.nimlib.download.http;

import java.io.File;

import com.ali.fixHelper;

import java.util.List;

/**
 * Holds a file path together with the dispatcher and the observer list; run() notifies the observers.
 */
final class NotifyFailedTask implements Runnable {

    final DownloadEventDispatcher owner;
    final List listeners;
    final String filePath;

    static {
        fixHelper.fixfunc(new int[]{1745, 1});
    }

    NotifyFailedTask(DownloadEventDispatcher dispatcher, List list, String filePath) {
        owner = dispatcher;
        listeners = list;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        new File(filePath + ".tmp").delete();
        for (Object observer : listeners) {
            ((DownloadObserver) observer).onProgress(0, -1);
        }
    }
}
