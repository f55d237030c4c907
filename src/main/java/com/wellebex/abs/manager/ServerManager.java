package com.wellebex.abs.manager;

import android.content.Context;

/**
 * The server addresses, loaded at start by the class named by wellebex_app_server_manager.
 */
public abstract class ServerManager {
    public abstract void initServer(Context context);
}
