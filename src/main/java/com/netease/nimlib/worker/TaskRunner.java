/*
 * Worker loop that takes tasks from the owner's queue one at a time and runs them in order on the
 * current thread. It blocks while the queue is empty, ends when interrupted during the wait, and
 * logs a task's RuntimeException under the owner's name before moving on.
 */
package com.netease.nimlib.worker;

import com.netease.nimlib.log.NimLog;

import com.ali.fixHelper;

/**
 * 任务线程
 *
 */
final class TaskRunner implements Runnable {
    final Worker owner;

    static {
        fixHelper.fixfunc(new int[]{7702, 1});
    }

    TaskRunner(Worker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 逐个执行投递的任务
        while (true) {
            Runnable task;
            try {
                task = owner.queue.take();
            } catch (InterruptedException e) {
                // Returning ends run; apart from this, only an Error or other non-RuntimeException
                // thrown by a task leaves the loop.
                return;
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                NimLog.errorWithThrowable(owner.name, "task failed", e);
            }
        }
    }
}
