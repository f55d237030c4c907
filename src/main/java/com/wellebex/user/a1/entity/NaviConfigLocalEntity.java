package com.wellebex.user.a1.entity;

/**
 * One entry of assets/wellebex_user_navi_action.json: naviCode names the string resource whose
 * value is the server's app code, nativeAction is appended to the package name to give the intent
 * action, consType goes with it, needSetTag: the icon shows "设置" while the service is not set up.
 */
public class NaviConfigLocalEntity {
    private String naviCode;
    private String nativeAction;
    private String consType;
    private boolean needSetTag;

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

    public boolean isNeedSetTag() {
        return needSetTag;
    }

    public void setNeedSetTag(boolean needSetTag) {
        this.needSetTag = needSetTag;
    }
}
