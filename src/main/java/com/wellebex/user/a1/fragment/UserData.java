/*
 * Static shortcuts to the signed-in session: the token from WellebexUserManager, the doctor ID
 * from WellebexDoctorManager, and the current user's sex, which is null when there is no current
 * user.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 当前登录用户的数据
 */
public class UserData {

    /** 登录令牌 */
    public static String getLoginToken() {
        return WellebexUserManager.getInstance().getToken();
    }

    /** 医生ID（未登录时为空） */
    public static String getDocId() {
        return com.wellebex.bridge.manager.WellebexDoctorManager.getInstance().getDocId();
    }

    /** 性别 “M”/“F”（未知时为空） */
    public static String getUserSex() {
        WellebexUserManager.User user = WellebexUserManager.getInstance().getCurrentUser();
        return user == null ? null : user.userSex;
    }
}
