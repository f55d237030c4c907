/*
 * Coordinates HTTP downloads so that each url has at most one download, shared by all of its
 * observers. addObserver records the observer under its url and, when no worker is registered,
 * queues a DownloadTask on the executor. performDownload claims the url by registering a
 * DownloadWorker, runs up to three attempts, then clears both maps and wakes threads waiting on
 * the worker. Every access to the two maps in this file holds lock.
 */
package com.netease.nimlib.download.http;

import java.util.ArrayList;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.netease.nimlib.thread.ExecutorManager;
import com.netease.nimlib.log.NimLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载管理器。
 *
 */
public class DownloadManager {

    /**
     * Created lazily by getInstance with double-checked locking. volatile makes the fully built
     * instance visible to threads that skip the synchronized block.
     */
    private static volatile DownloadManager except;

    public Object lock;
    public Map<String, List<DownloadObserver>> listenersByUrl;

    private Map<String, DownloadWorker> tasksByUrl;
    private ExecutorManager worker;

    static {
        fixHelper.fixfunc(new int[]{1702, 1703, 1704, 1705, 1706});
    }

    private DownloadManager() {
        lock = new Object();
        listenersByUrl = new HashMap<>();
        tasksByUrl = new HashMap<>();
        worker = new ExecutorManager("HttpDownloadManager", ExecutorManager.cpuExecutor, true);
    }

    public static DownloadManager getInstance() {
        if (except == null) {
            synchronized (DownloadManager.class) {
                if (except == null) {
                    except = new DownloadManager();
                }
            }
        }
        return except;
    }

    /**
     * 执行下载，失败时最多尝试3次
     */
    static void performDownload(DownloadManager manager, String url, String filePath, long length, DownloadListener listener) {
        DownloadWorker downloadWorker;
        synchronized (manager.lock) {
            // Returns early in two cases. Either cancel removed the url's listener entry before
            // this task ran, or a worker already exists because a second addObserver queued a task
            // before the first registered its worker.
            if (!manager.listenersByUrl.containsKey(url) || manager.tasksByUrl.containsKey(url)) {
                return;
            }
            downloadWorker = new DownloadWorker(HttpDownloader.create());
            manager.tasksByUrl.put(url, downloadWorker);
        }
        HttpDownloader.DownloadRequest.DownloadRequestBuilder builder = new HttpDownloader.DownloadRequest.DownloadRequestBuilder(url, filePath);
        builder.listener = listener;
        builder.length = length;
        // The request only repackages the builder values; priority keeps the builder default LOW
        // and is not read below.
        HttpDownloader.DownloadRequest request = new HttpDownloader.DownloadRequest(builder.url, builder.filePath, builder.listener, builder.length, builder.priority, (byte) 0);
        HttpDownloader downloader = downloadWorker.downloader;
        String requestUrl = request.url;
        String requestPath = request.filePath;
        DownloadListener requestListener = request.listener;
        long requestLength = request.length;
        if (!TextUtils.isEmpty(requestUrl) && !TextUtils.isEmpty(requestPath)) {
            int attempt = 0;
            while (true) {
                int succeeded;
                if (attempt < 3) {
                    // The url is passed as both tag and url. download returns false only on an
                    // error, while a cancel returns true and ends the loop. Example: three
                    // failures mean three 5 s sleeps, logged as retry 0, 1 and 2, and then
                    // onFailed with an empty message.
                    if (!downloader.download(requestUrl, requestUrl, requestPath, requestListener, requestLength)) {
                        SystemClock.sleep(5000L);
                        NimLog.info("RES", "HTTPDownload USUAL RETRY " + attempt);
                        attempt++;
                        continue;
                    }
                    succeeded = 1;
                } else {
                    succeeded = 0;
                }
                if (succeeded == 0 && requestListener != null) {
                    requestListener.onFailed(requestUrl, "");
                }
                break;
            }
        } else if (requestListener != null) {
            requestListener.onFailed(requestUrl, "url or file path is empty");
        }
        synchronized (manager.lock) {
            // Removes the entries only while the url still maps to this worker. The listeners are
            // cleared too, so a later addObserver for the url starts a fresh download.
            if (manager.tasksByUrl.get(url) == downloadWorker) {
                manager.tasksByUrl.remove(url);
                manager.listenersByUrl.remove(url);
            }
        }
        notifyWaiters(downloadWorker);
    }

    /**
     * 取消任务
     */
    public final void cancel(String url) {
        synchronized (lock) {
            DownloadWorker downloadWorker = tasksByUrl.get(url);
            if (downloadWorker != null) {
                // Stops the downloader's read loop at its next buffer. Removing the listener entry
                // also makes a still-queued task for this url return without downloading.
                downloadWorker.cancelled = true;
                downloadWorker.downloader.retryEnabled = false;
            }
            listenersByUrl.remove(url);
        }
    }


    /**
     * 文件下载结束或文件下载错误
     *
     */
    private static void notifyWaiters(DownloadWorker downloadWorker) {
        // notifyAll needs the worker's monitor; it wakes threads blocked in wait() on this worker,
        // such as one that got it from getWorker.
        synchronized (downloadWorker) {
            downloadWorker.notifyAll();
        }
    }

    final DownloadWorker getWorker(String url) {
        synchronized (lock) {
            return tasksByUrl.get(url);
        }
    }

    final List<DownloadObserver> getListeners(String url) {
        synchronized (lock) {
            List<DownloadObserver> list = listenersByUrl.get(url);
            // Hands out a copy so callers can iterate without holding the lock; an unknown url
            // gives an empty list.
            return list == null ? new ArrayList<DownloadObserver>() : new ArrayList<>(list);
        }
    }

    /**
     * 添加下载通知Observer
     *
     */
    public final void addObserver(DownloadObserver observer) {
        // 登记观察者；这个 url 还没在下载就开始下载
        String url = observer.getUrl();
        boolean start;
        synchronized (lock) {
            List<DownloadObserver> list = listenersByUrl.get(url);
            if (list == null) {
                list = new ArrayList<>();
                listenersByUrl.put(url, list);
            }
            if (!list.contains(observer)) {
                list.add(observer);
            }
            // The decision is made under the lock but the task is executed after it. A duplicate
            // task queued in that gap returns early in performDownload.
            start = !tasksByUrl.containsKey(url);
        }
        if (start) {
            // Length -1 turns off the byte-count check in HttpDownloader.download. The download
            // uses the file path of the observer that triggered the start.
            worker.execute(new DownloadTask(url, observer.getFilePath(), -1L, new DownloadEventDispatcher(url, observer.getFilePath())));
        }
    }

    /**
     * 删除下载通知Observer
     *
     */
    public final void removeObserver(DownloadObserver observer) {
        synchronized (lock) {
            // An emptied list stays in the map, so the url stays registered and a running download
            // continues.
            List<DownloadObserver> list = listenersByUrl.get(observer.getUrl());
            if (list != null) {
                list.remove(observer);
            }
        }
    }

    /**
     * Holds one download's url, path, length and listener; run() downloads it.
     */
    private final class DownloadTask implements Runnable {

        private DownloadListener listener;

        private String url;

        private String filePath;

        private long length;

        static {
            fixHelper.fixfunc(new int[]{388, 1});
        }

        public DownloadTask(String url, String filePath, long length, DownloadListener listener) {
            super();
            this.url = url;
            this.filePath = filePath;
            this.length = length;
            this.listener = listener;
        }

        @Override
        public final void run() {
            performDownload(DownloadManager.this, url, filePath, length, listener);
        }
    }
}
