package com.wellebex.netbus.v1.listener;

/**
 * Told by the Application when the user logs in or out.
 */
public interface IUserStatusListener {
    void onUserLogin();

    void onUserLogout();
}
