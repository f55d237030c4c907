/*
 * Bean delivered by setPassword in UserRequestManager. mobileNum and phone are two separate fields
 * for the phone number, each set on its own, and flag is a boxed Boolean that stays null when
 * unset.
 */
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

    /**
     * 手机号
     */
    private String phone;

    /**
     * 是否成功
     */
    private Boolean flag;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Compare with Boolean.TRUE, since unboxing a null flag throws.
     */
    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
