package com.wellebex.main.a1.entity.config;

/**
 * One bottom tab of the main screen, as res/raw/wellebex_main_bottombar_config.xml gives it: logo
 * (drawable id), name and toolbar title (string ids), code, the fragment class it shows, whether
 * it starts selected, shows the toolbar, can slide and needs a logged-in user.
 */
public class BottomBarTabConfigEntity {
    private int tabLogo;
    private int tabName;
    private int tabCode;
    private int toolBarTitle;
    private boolean showToolBar = true;
    private String fragmentClass;
    private boolean selected;
    private boolean canSlide;
    private boolean needLogined;

    public int getTabLogo() {
        return tabLogo;
    }

    public void setTabLogo(int tabLogo) {
        this.tabLogo = tabLogo;
    }

    public int getTabName() {
        return tabName;
    }

    public void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public int getTabCode() {
        return tabCode;
    }

    public void setTabCode(int tabCode) {
        this.tabCode = tabCode;
    }

    public int getToolBarTitle() {
        return toolBarTitle;
    }

    public void setToolBarTitle(int toolBarTitle) {
        this.toolBarTitle = toolBarTitle;
    }

    public boolean isShowToolBar() {
        return showToolBar;
    }

    public void setShowToolBar(boolean showToolBar) {
        this.showToolBar = showToolBar;
    }

    public String getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(String fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSlide() {
        return canSlide;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public boolean isNeedLogined() {
        return needLogined;
    }

    public void setNeedLogined(boolean needLogined) {
        this.needLogined = needLogined;
    }
}
