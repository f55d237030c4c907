/*
 * Three push type constants, each carrying its own name as a string.
 */
package com.wellebex.onlinetreat.a1.contants;

public enum OnlinetreatMsgPushType {

    ASK("ASK"),
    FREE("FREE"),
    FRIEND("FRIEND");

    private String name;

    OnlinetreatMsgPushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
