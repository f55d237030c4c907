/*
 * The constructor starts a daemon thread named "NIM-" plus name, running a TaskRunner over this
 * worker. post appends to an unbounded queue, so offer never rejects a task. A daemon thread does
 * not keep the process alive.
 */
package com.netease.nimlib.worker;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 一个后台线程，按投递的次序逐个执行任务（TaskRunner 是它的循环）
 */
public final class Worker {
    final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    final String name;

    public Worker(String name) {
        this.name = name;
        Thread thread = new Thread(new TaskRunner(this), "NIM-" + name);
        thread.setDaemon(true);
        thread.start();
    }

    public void post(Runnable task) {
        queue.offer(task);
    }
}
