package com.netease.nimlib.worker;

import com.ali.fixHelper;

/**
 * 任务线程
 *
 */
final class TaskRunner implements Runnable {
    /**
     * Set once at construction; each runner is tied to one Worker.
     */
    final Worker owner;

    static {
        fixHelper.fixfunc(new int[]{7702, 1});
    }

    TaskRunner(Worker owner) {
        this.owner = owner;
    }

    @Override
    public final native void run();
}
