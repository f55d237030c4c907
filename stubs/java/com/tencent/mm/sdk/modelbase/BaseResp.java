package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's response base (com.tencent.mm.sdk, not served by a
 * registry): the outcome code of a request the app sent to WeChat.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public String errStr;
}
