package com.wellebex.net.listener;

import java.util.List;

/**
 * 业务请求结果监听: result is the answer mapped to T, resultList all of its items (an object
 * answer gives a list of one, a list answer gives result = its first item), message the server's
 * msg. Both methods run on the main thread.
 */
public interface IHttpRequestListener<T> {

    void onSuccess(T result, List<T> resultList, String message);

    void onFail(String errorCode, String errorMsg);
}
