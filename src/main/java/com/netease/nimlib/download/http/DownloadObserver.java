/*
 * Names the url and target file it watches, then receives start, progress, completion with the
 * file path, or failure.
 */
package com.netease.nimlib.download.http;

/**
 * 下载通知（在下载进程的 Handler 线程上回调）
 */
public interface DownloadObserver {
    /** 要观察的下载地址 */
    String getUrl();

    /** 要保存到的文件 */
    String getFilePath();

    void onStart();

    void onProgress(long current, long total);

    void onComplete(String filePath);

    void onFailed(String message);
}
