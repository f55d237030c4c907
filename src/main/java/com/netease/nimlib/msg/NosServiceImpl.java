/*
 * Starts a download by registering a DownloadObserver for the url and path with DownloadManager,
 * and returns an AbortableInvocation tied to it. The observer removes itself and completes the
 * invocation on completion or failure, while abort cancels the url and completes it as aborted.
 */
package com.netease.nimlib.msg;

import com.netease.nimlib.download.http.DownloadManager;
import com.netease.nimlib.download.http.DownloadObserver;
import com.netease.nimlib.invocation.AbortableInvocation;
import com.netease.nimlib.invocation.BaseService;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.nos.NosService;

/**
 * 文件下载：经 DownloadManager（失败重试 3 次）
 */
public final class NosServiceImpl extends BaseService implements NosService {
    @Override
    public AbortableFuture<Void> download(final String url, final String path) {
        final AbortableInvocation<String> invocation = new AbortableInvocation<String>(url) {
            @Override
            public boolean abort() {
                DownloadManager.getInstance().cancel(url);
                // Transaction keeps only the first result, so a later onComplete or onFailed
                // cannot overwrite RES_ABORTED.
                setResult(ResponseCode.RES_ABORTED, null);
                return true;
            }
        };
        DownloadManager.getInstance().addObserver(new DownloadObserver() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getFilePath() {
                return path;
            }

            // Start and progress are ignored; only the end states complete the invocation.
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onComplete(String filePath) {
                DownloadManager.getInstance().removeObserver(this);
                invocation.setResult(ResponseCode.RES_SUCCESS, null);
            }

            @Override
            public void onFailed(String message) {
                DownloadManager.getInstance().removeObserver(this);
                // Every failure maps to RES_ESERVER, and the message text is not passed on.
                invocation.setResult(ResponseCode.RES_ESERVER, null);
            }
        });
        return invocation;
    }
}
