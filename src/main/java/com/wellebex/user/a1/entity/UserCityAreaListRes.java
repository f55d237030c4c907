/*
 * Plain bean pairing a code with its display name, with getters and setters and no other logic.
 */
package com.wellebex.user.a1.entity;

/**
 * 城市/地区选择框中的一项：代码与名称
 */
public class UserCityAreaListRes {

    private String code;

    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
