/*
 * Wraps a cached thread pool of daemon threads, all named after the group. Each connect task keeps
 * its thread for as long as the connection's read loop runs.
 */
package com.netease.nimlib.net.socket.channel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 链路的工作线程（每条连接一个读线程）
 */
public final class WorkerGroup {
    private final ExecutorService executor;

    public WorkerGroup(final String name) {
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "NIM-" + name);
                // Daemon threads do not keep the process alive on their own.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
