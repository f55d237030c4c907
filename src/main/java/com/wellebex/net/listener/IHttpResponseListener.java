package com.wellebex.net.listener;

import com.wellebex.net.param.ResponseEntity;

/**
 * Receives a parsed answer: onResSuccess for code "0", onResFail for any other code or a
 * transport failure.
 */
public interface IHttpResponseListener {

    void onResSuccess(ResponseEntity response);

    void onResFail(ResponseEntity response);
}
