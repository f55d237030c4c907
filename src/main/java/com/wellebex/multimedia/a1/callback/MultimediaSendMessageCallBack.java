package com.wellebex.multimedia.a1.callback;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

/**
 * 消息发送结果；entity 为发送出去的消息（uuId、time 已填）
 */
public interface MultimediaSendMessageCallBack {
    void onSuccess(BaseCustomMessageEntity customMessageEntity);

    /**
     * errorCode 为 IM 的错误码（异常时为 -1），throwable 仅在异常时非空
     */
    void onFail(BaseCustomMessageEntity customMessageEntity, int errorCode, Throwable throwable);
}
