/*
 * Outcome of one revoke request: success, an error code, or an exception.
 */
package com.wellebex.multimedia.a1.callback;

/**
 * 撤回消息的结果
 */
public interface MultimediaRevokeMessageCallBack {
    void onSuccess();

    void onFail(int errorType);

    void onException(Throwable throwable);
}
