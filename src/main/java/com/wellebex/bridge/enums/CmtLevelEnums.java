/*
 * Comment rating levels, each carrying a string equal to its constant name; for example,
 * POSITIVE.getName() returns "POSITIVE".
 */
package com.wellebex.bridge.enums;

public enum CmtLevelEnums {
    NEGATIVE("NEGATIVE"), //差评
    NEUTRAL("NEUTRAL"), //中评
    POSITIVE("POSITIVE"); //好评

    CmtLevelEnums(String status) {
        this.name = status;
    }

    private String name;

    public String getName() {
        return name;
    }
}
