package com.wellebex.abs.manager;

import android.content.Context;

/**
 * The HTTP manager that the Application creates from the class named by wellebex_app_http_manager.
 */
public abstract class HttpManager {
    /**
     * Drops the callbacks of the requests a finished screen started.
     */
    public abstract void cancelRequest(Context context);
}
