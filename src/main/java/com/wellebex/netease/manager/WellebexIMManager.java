package com.wellebex.netease.manager;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.abs.manager.IMManager;

/**
 * 网易云信Im管理
 */
public class WellebexIMManager extends IMManager {
    static {
        fixHelper.fixfunc(new int[]{10938, 1});
    }

    /**
     * Overrides IMManager.init, so callers can set it up through the base type with a Context.
     */
    @Override
    public native void init(Context context);
}
