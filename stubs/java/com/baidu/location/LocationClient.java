package com.baidu.location;

import android.content.Context;

/**
 * Stands in for the Baidu location SDK's LocationClient (com.baidu.*, not served by any registry; there is no
 * location device here): only the members the app's map screen names. Started, it never
 * gets a fix: its listeners hear nothing.
 */
public class LocationClient {
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
