package com.wellebex.core.listener;

import android.app.Application;

/**
 * Set-up that the Application hands to a class named by a string resource, at start.
 */
public interface IApplicationInitListener {
    void initApplication(Application application);
}
