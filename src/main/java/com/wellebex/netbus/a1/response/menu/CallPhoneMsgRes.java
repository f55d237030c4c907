/*
 * Carries a hotline number and a remark about it, both plain strings with no format check, so a
 * caller using hotPhone must handle null.
 */
package com.wellebex.netbus.a1.response.menu;

/**
 * 获取呼叫电话信息返回实体
 * @see:  描述：获取呼叫电话信息
 */
public class CallPhoneMsgRes {
    /**
     * 热线电话
     */
    private String hotPhone;

    /**
     * 电话备注
     */
    private String phoneRemark;


    public String getHotPhone() {
        return hotPhone;
    }

    public void setHotPhone(String hotPhone) {
        this.hotPhone = hotPhone;
    }

    public String getPhoneRemark() {
        return phoneRemark;
    }

    public void setPhoneRemark(String phoneRemark) {
        this.phoneRemark = phoneRemark;
    }
}
