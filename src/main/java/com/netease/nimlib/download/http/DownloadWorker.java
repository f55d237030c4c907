/*
 * Pairs a url's HttpDownloader with a volatile cancelled flag that other threads can set and see.
 */
package com.netease.nimlib.download.http;

/**
 * 一个 url 正在进行的下载；等它结束的线程在它上面 wait
 */
final class DownloadWorker {
    final HttpDownloader downloader;
    volatile boolean cancelled;

    DownloadWorker(HttpDownloader downloader) {
        this.downloader = downloader;
    }
}
