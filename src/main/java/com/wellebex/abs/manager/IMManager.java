package com.wellebex.abs.manager;

import android.content.Context;

/**
 * The IM client's manager, started by the Application.
 */
public abstract class IMManager {
    public abstract void init(Context context);
}
