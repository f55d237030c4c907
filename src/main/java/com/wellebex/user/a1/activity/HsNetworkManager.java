/*
 * Lazily created singleton that reports whether the device has a connected network, asking the
 * system ConnectivityManager on every call instead of caching the state.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.core.app.WellebexJTApplication;

/**
 * 网络状态
 */
public class HsNetworkManager {

    private static HsNetworkManager instance;

    public static synchronized HsNetworkManager getInstance() {
        if (instance == null) {
            instance = new HsNetworkManager();
        }
        return instance;
    }

    /** 当前有可用的网络连接 */
    public boolean isNetworkAvailable() {
        // The application context is used, so the check works without an activity.
        ConnectivityManager cm = (ConnectivityManager) WellebexJTApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and the lack of an active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
