package com.wellebex.multimedia.a1.callback;

/**
 * IM 在线状态：帐号被踢下线或 IM 登录失效
 */
public interface MultimediaIMOnlineStatusCallBack {
    void onIMLogout();
}
