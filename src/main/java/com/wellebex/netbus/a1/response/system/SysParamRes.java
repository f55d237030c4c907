package com.wellebex.netbus.a1.response.system;

import com.ali.fixHelper;

/**
 * System parameter entry whose accessors are all native. They can only be used once the static
 * block has run at class initialization.
 */
public class SysParamRes {

    // binds the native accessors below
    static {
        fixHelper.fixfunc(new int[]{10472, 10473, 10474, 10475, 10476, 10477, 10478, 10479});
    }

    /**
     * Each getter and setter pair maps to one of the four protected fields at the end of the
     * class.
     */
    public native String getParamCode() ;

    public native void setParamCode(String paramCode) ;

    public native String getParamName() ;

    public native void setParamName(String paramName) ;

    public native String getParamValue() ;

    public native void setParamValue(String paramValue) ;

    public native String getParamRemark() ;

    public native void setParamRemark(String paramRemark) ;
    /**
     * 系统参数代号
     */
    protected String paramCode ;
    /**
     * 系统参数名称
     */
    protected String paramName ;
    /**
     * 系统参数值
     */
    protected String paramValue ;
    /**
     * 参数备注
     */
    protected String paramRemark ;
}
