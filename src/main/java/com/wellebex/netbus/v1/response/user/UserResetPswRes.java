package com.wellebex.netbus.v1.response.user;

/**
 * 设置/重置密码结果
 */
public class UserResetPswRes {

    /**
     * 用户ID
     */
    private Long usId;

    /**
     * 手机号
     */
    private String mobileNum;

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

}
