package com.wellebex.bridge.entity;

/**
 * One row of the user centre's menu: icon (drawable id), title, a short text at its right end,
 * and the code the menu's click switches on.
 */
public class UserMenuEntity {
    private int menuCode;
    private int menuIcon;
    private String menuTitle;
    private String menuContent;

    public UserMenuEntity(int menuCode, int menuIcon, String menuTitle, String menuContent) {
        this.menuCode = menuCode;
        this.menuIcon = menuIcon;
        this.menuTitle = menuTitle;
        this.menuContent = menuContent;
    }

    public int getMenuCode() {
        return menuCode;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuContent() {
        return menuContent;
    }

    public void setMenuContent(String menuContent) {
        this.menuContent = menuContent;
    }
}
