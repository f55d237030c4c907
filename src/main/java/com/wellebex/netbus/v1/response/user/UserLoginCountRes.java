/*
 * Bean that getLoginCount delivers. loginCount and firstLogin arrive as separate fields, and no
 * code here derives one from the other.
 */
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

    /**
     * 用户ID
     */
    private Long usId;

    /**
     * 是否首次登录
     */
    private Boolean firstLogin;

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

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    /**
     * Boxed Boolean, so an unset value is null and writing if (res.getFirstLogin()) would throw on
     * unboxing; comparing with Boolean.TRUE avoids that.
     */
    public Boolean getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
}
