/*
 * Pairs an enum code with its display text as a plain bean; the no-argument constructor leaves
 * both null, and nothing checks or links the two values.
 */
package com.wellebex.bridge.entity;

public class SysParamEntity {
    private String enumCode;
    private String enumText;

    public SysParamEntity() {
    }

    public SysParamEntity(String enumCode, String enumText) {
        this.enumCode = enumCode;
        this.enumText = enumText;
    }

    public String getEnumCode() {
        return enumCode;
    }

    public void setEnumCode(String enumCode) {
        this.enumCode = enumCode;
    }

    public String getEnumText() {
        return enumText;
    }

    public void setEnumText(String enumText) {
        this.enumText = enumText;
    }
}
