/*
 * Describes one job title option that can be shown: its code, its name and whether it is currently
 * selected.
 */
package com.wellebex.netbus.a1.response.titleshown;

import java.io.Serializable;

/**
 * 一个可展示的职称：代码、名称，是否为当前所选
 */
public class UserTitleShownRes implements Serializable {

    public int shownCode;

    public String shownName;

    public boolean selectFlag;

    /**
     * Returns shownName; the other fields are reached directly.
     */
    public String getName() {
        return shownName;
    }
}
