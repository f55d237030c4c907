/*
 * Maps each local video call failure to a fixed integer that getCode returns: an empty vendor key,
 * an empty channel name or a lost network.
 */
package com.wellebex.multimedia.a1.errcode;

/**
 * 视频通话的本地错误码
 */
public enum MultimediaVideoErrorCode {
    ERR_EMPTY_VENDOR_KEY(101),   // vendorKey 为空
    ERR_EMPTY_CHANNEL_NAME(102), // 房间号为空
    ERR_NETWORK_LOST(104);       // 网络断开

    private final int code;

    MultimediaVideoErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
