/*
 * Plain bean with getters and setters only; it holds no logic, so its values are whatever the
 * config parser set.
 */
package com.wellebex.user.a1.entity;

/**
 * 个人中心导航的本地配置（assets/wellebex_user_navi_action.json 的一项）
 */
public class NaviConfigLocalEntity {

    /** 字符串资源名，其值是服务器给的 appCode */
    private String naviCode;
    /** 接在包名后的 action */
    private String nativeAction;
    private String consType;
    /** 未设置的服务是否显示“设置”标签 */
    private boolean needSetTag;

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

    /**
     * False unless the entry set it.
     */
    public boolean isNeedSetTag() {
        return needSetTag;
    }

    public void setNeedSetTag(boolean needSetTag) {
        this.needSetTag = needSetTag;
    }
}
