/*
 * Holds one system parameter: its code, name, value and remark through getters and setters.
 * detailName has no accessors and is reached only as a public field. All values are Strings, so a
 * numeric parameter comes back as text for the caller to parse.
 */
package com.wellebex.netbus.a1.response.system;

import com.ali.fixHelper;

/**
 * System parameter entry.
 */
public class SysParamRes {

    // registers the ids of the accessors below
    static {
        fixHelper.fixfunc(new int[]{10472, 10473, 10474, 10475, 10476, 10477, 10478, 10479});
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    /**
     * The value is stored as text even when it is an amount, so callers must parse it and handle
     * null or non-numeric input themselves.
     */
    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamRemark() {
        return paramRemark;
    }

    public void setParamRemark(String paramRemark) {
        this.paramRemark = paramRemark;
    }
    /**
     * 系统参数代号
     */
    protected String paramCode ;
    /**
     * 系统参数名称
     */
    public String paramName ;
    /**
     * 系统参数值
     */
    protected String paramValue ;
    /**
     * 参数备注
     */
    protected String paramRemark ;
    /**
     * 参数明细名称（如 1000 号参数：最低提现金额，元）
     */
    public String detailName ;
}
