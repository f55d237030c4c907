package com.wellebex.netease.manager;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.abs.manager.IMManager;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;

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
    public void init(Context context) {
        // Starts the IM SDK and the receiving of messages; the IM login follows the app login.
        MultimediaIMForNeteaseController.getInstance().init(context);
    }
}
