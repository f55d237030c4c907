package com.netease.nimlib.sdk;

/**
 * 结果码（与链路包头的 status 一致）
 */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** 登录的帐号或 token 不对 */
    int RES_EPASSWORD = 302;
    int RES_FORBIDDEN = 403;
    int RES_NOT_FOUND = 404;
    /** 本地等待应答超时 */
    int RES_ETIMEOUT = 408;
    /** 链路断开，请求没有发出去 */
    int RES_ECONNECTION = 415;
    int RES_ESERVER = 500;
    /** 本地调用被中止 */
    int RES_ABORTED = 1000;
}
