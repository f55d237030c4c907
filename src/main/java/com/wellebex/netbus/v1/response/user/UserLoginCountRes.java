package com.wellebex.netbus.v1.response.user;

/**
 * 登录次数（首次登录判断）
 */
public class UserLoginCountRes {

    /**
     * 登录次数
     */
    private Integer loginCount;

    /**
     * 身份审核状态
     */
    private String auditStatus;

    public Integer getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Integer loginCount) {
        this.loginCount = loginCount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

}
