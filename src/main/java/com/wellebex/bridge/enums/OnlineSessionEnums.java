/*
 * Online consultation session states with fixed int codes: Online_Session is 2 and Session_Over is
 * 3, and no constant uses 0 or 1.
 */
package com.wellebex.bridge.enums;

/**
 * 在线问诊会话状态枚举
 */
public enum OnlineSessionEnums {

    Online_Session(2),
    Session_Over(3)
    ;

    private int code;

    private OnlineSessionEnums(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
