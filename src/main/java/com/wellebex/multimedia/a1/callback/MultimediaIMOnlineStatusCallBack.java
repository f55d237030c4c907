package com.wellebex.multimedia.a1.callback;

/**
 * Told when the IM connection of the logged-in user is gone for good (kicked by a login
 * elsewhere, or logged out).
 */
public interface MultimediaIMOnlineStatusCallBack {
    void onIMLogout();
}
