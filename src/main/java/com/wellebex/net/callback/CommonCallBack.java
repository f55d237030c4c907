/*
 * Bridges the network layer's response interface to one of two caller listeners. One is plain, and
 * the other also receives the total and the server time. Each constructor sets only one field, so
 * the other stays null. Success casts the result and the list to T without checks, and failure
 * passes on the code and message.
 */
package com.wellebex.net.callback;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.ResponseEntity;

import java.util.List;

/**
 * @desc 常规业务接口返回监听类实现
 */

public class CommonCallBack<T> implements IHttpResponseListener {


    private static String TAG = null;

    /**
     * Only one of these two is set, depending on the constructor used. If both are null, every
     * callback is dropped.
     */
    private IHttpRequestListener<T> listener = null;
    private IHttpRequestTimeListener<T> timeListener = null;

    static {
        fixHelper.fixfunc(new int[]{2587, 2588});
        TAG = CommonCallBack.class.getSimpleName();
    }

    public CommonCallBack(IHttpRequestListener<T> listener) {
        this.listener = listener;
    }

    public CommonCallBack(IHttpRequestTimeListener<T> listener) {
        this.timeListener = listener;
    }

    /**
     * Runs on the main thread: hands the mapped result, its list and msg on (the time listener also
     * gets the answer's total and serverTime).
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onResSuccess(ResponseEntity response) {
        // Erasure makes this cast unchecked. A wrong T surfaces as a ClassCastException only where
        // the caller uses the value.
        T result = (T) response.getResult();
        // Passing through List<?> lets the compiler accept the cast to List<T>.
        List<T> resultList = (List<T>) (List<?>) response.getResultList();
        if (listener != null) {
            listener.onSuccess(result, resultList, response.getMsg());
        } else if (timeListener != null) {
            timeListener.onSuccess(result, resultList, response.getMsg(), response.getTotal(), response.getServerTime());
        }
    }

    @Override
    public void onResFail(ResponseEntity response) {
        // Same order as success: the plain listener is checked first, then the time listener.
        if (listener != null) {
            listener.onFail(response.getCode(), response.getMsg());
        } else if (timeListener != null) {
            timeListener.onFail(response.getCode(), response.getMsg());
        }
    }



}
