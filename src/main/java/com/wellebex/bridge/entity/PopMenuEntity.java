/*
 * Describes one entry of a pop-up menu: an icon resource id, a label, an optional member count, a
 * clickable flag and an item id. The constructors cover the icon-plus-label shapes, each adding at
 * most one of count or clickable. itemId has no constructor argument and is set only through
 * setItemId.
 */
package com.wellebex.bridge.entity;

import com.ali.fixHelper;

public class PopMenuEntity {
    private int logoResId;
    private String logoName;
    /**
     * Defaults to true; only the boolean constructor or setClickable can turn it off, so entries
     * built with the other three constructors are always clickable.
     */
    private boolean clickable = true;
    /**
     * Stays 0 unless the count constructor or setMemberCount sets it.
     */
    private int memberCount;
    /**
     * Id the select listener switches on (PopMenuSpinner.ITEM_*).
     */
    private int itemId;

    // 向热修复运行时登记本类的方法编号
    static {
        // The id of isClickable below, the one method the packer stripped.
        fixHelper.fixfunc(new int[]{11983, 1});
    }

    /**
     * Leaves logoResId, memberCount and itemId at 0 and logoName null.
     */
    public PopMenuEntity() {
        super();
    }

    public PopMenuEntity(int logoId, String logoName) {
        this.logoResId = logoId;
        this.logoName = logoName;
    }

    public PopMenuEntity(int logoId, String logoName, int memberCount) {
        this.logoResId = logoId;
        this.logoName = logoName;
        this.memberCount = memberCount;
    }

    public PopMenuEntity(int logoId, String logoName, boolean clickable) {
        this.logoResId = logoId;
        this.logoName = logoName;
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * The label under the name some callers use for it: the same text as setLogoName.
     */
    public void setItemStr(String itemStr) {
        this.logoName = itemStr;
    }
}
