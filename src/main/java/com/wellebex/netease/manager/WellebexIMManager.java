package com.wellebex.netease.manager;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.abs.manager.IMManager;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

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
        if (context instanceof WellebexJTApplication) {
            // The app's logout ends the IM login too (the next login may be another doctor's).
            ((WellebexJTApplication) context).addUserStatusListener(new IUserStatusListener() {
                @Override
                public void onUserLogin() {
                }

                @Override
                public void onUserLogout() {
                    MultimediaIMForNeteaseController.getInstance().logout();
                }
            });
        }
    }
}
