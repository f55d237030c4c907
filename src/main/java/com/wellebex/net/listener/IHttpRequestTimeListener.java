package com.wellebex.net.listener;

import java.util.List;

/**
 * Like IHttpRequestListener, with two more strings of the answer: the total count ("total") and
 * the server time in milliseconds ("serverTime"). Both methods run on the main thread.
 */
public interface IHttpRequestTimeListener<T> {

    void onSuccess(T result, List<T> resultList, String message, String total, String serverTime);

    void onFail(String errorCode, String errorMsg);
}
