/*
 * Request for a system parameter by number; the number goes in the paramNo_1 field and is left out
 * when null.
 */
package com.wellebex.user.a1.activity;

/**
 * 按参数编号取系统参数（如 1000：客服热线与最低提现金额）
 */
public class SysParamReq extends WellebexNetBusService {

    public SysParamReq() {
        super("system.getSysParamByNo");
    }

    public void setParamNo_1(String paramNo) {
        put("paramNo_1", paramNo);
    }
}
