package com.wellebex.main.a1.entity.config;

/**
 * One entry of assets/wellebex_main_navi_action.json: naviCode names the string resource whose
 * value is the server's app code, nativeAction is appended to the package name to give the intent
 * action, consType goes with it, newText (optional) names the string of a "new" tag.
 */
public class NaviConfigLocalEntity {
    private String naviCode;
    private String nativeAction;
    private String consType;
    private String newText;

    public NaviConfigLocalEntity() {
    }

    public String getNaviCode() {
        return naviCode;
    }

    public void setNaviCode(String naviCode) {
        this.naviCode = naviCode;
    }

    public String getNativeAction() {
        return nativeAction;
    }

    public void setNativeAction(String nativeAction) {
        this.nativeAction = nativeAction;
    }

    public String getConsType() {
        return consType;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public String getNewText() {
        return newText;
    }

    public void setNewText(String newText) {
        this.newText = newText;
    }
}
