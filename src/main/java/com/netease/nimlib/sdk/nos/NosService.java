package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * 文件下载（消息附件）
 */
public interface NosService {
    /** 把 url 下载到 path；abort 取消下载 */
    AbortableFuture<Void> download(String url, String path);
}
