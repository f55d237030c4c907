/*
 * Holds the current user's type, fixed at construction, and the type name that picks a special
 * dialog color.
 */
package com.wellebex.prescription.a1.activity;

/**
 * 当前登录的用户及其类型
 */
class RegisterUser {

    /** JMZY 类型的用户：对话框用 jmzy_main_color */
    static final String User_Type_JMZY = "JMZY";

    private final String user_Type;

    RegisterUser(String userType) {
        this.user_Type = userType;
    }

    String getUser_Type() {
        return user_Type;
    }
}
