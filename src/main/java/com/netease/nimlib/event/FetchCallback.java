package com.netease.nimlib.event;

/**
 * 拉取（如用户资料）的结果：code 为 200 时 result 是结果
 */
public interface FetchCallback {
    void onFetched(int code, Object result);
}
