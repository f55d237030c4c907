/*
 * Bean delivered by all three IM calls in UserRequestManager, with get/set pairs only. usId is a
 * boxed Long that may be null.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * IM 帐号
 */
public class UserIMAccountRes {

    /**
     * 用户ID
     */
    private Long usId;

    /**
     * IM 帐号
     */
    private String imAccount;

    /**
     * IM 登录令牌
     */
    private String imToken;

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

}
