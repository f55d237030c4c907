/*
 * Runs a wrapped notify task on the Handler's thread and logs any RuntimeException instead of
 * letting it escape the message loop. An observer that throws still ends that task's loop, so
 * later observers in its list are not notified.
 */
package com.netease.nimlib.download.http;

import com.netease.nimlib.log.NimLog;

import com.ali.fixHelper;

/**
 * Wraps another Runnable together with its dispatcher; run() runs it on the dispatcher.
 */
final class RunAfterTask implements Runnable {

    final Runnable task;
    final DownloadEventDispatcher owner;

    static {
        fixHelper.fixfunc(new int[]{1768, 1});
    }

    RunAfterTask(DownloadEventDispatcher dispatcher, Runnable task) {
        owner = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            NimLog.errorWithThrowable("RES", "download notify failed", e);
        }
    }
}
