package com.wellebex.netbus.a1.response.doctor;

/**
 * 医生绑定的收款银行卡
 */
public class DocBindCardRes {

    /** 卡号 */
    public String bankCardNo;

    /** 开户人姓名 */
    public String bankOpenName;
}
