/*
 * Callbacks keyed by url for one download: start, progress as a byte length, and completion,
 * failure or a retryable error.
 */
package com.netease.nimlib.download.http;

/**
 * 一次下载的进度回调
 */
public interface DownloadListener {
    void onStart(String url);

    void onProgress(String url, long length);

    void onFailed(String url, String message);

    void onComplete(String url);

    /** 读到 progress 字节后出错（本次尝试失败，可能会重试） */
    void onError(String url, long progress);
}
