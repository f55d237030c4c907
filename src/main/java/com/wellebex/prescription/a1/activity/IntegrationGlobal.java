/*
 * Gives the current user as a RegisterUser whose type is always null.
 */
package com.wellebex.prescription.a1.activity;

/**
 * 当前登录用户
 */
class IntegrationGlobal {

    /**
     * 本应用的登录帐号(WellebexUserManager)不带用户类型，故类型为空
     */
    static RegisterUser getRegisterUser() {
        // A new object each call; its type never equals User_Type_JMZY.
        return new RegisterUser(null);
    }
}
