package com.wellebex.netbus.a1.response.identity;

/**
 * 查询医生是否绑定身份信息
 */
public class AcResultRes {

    /**
     * 是否绑定身份信息 1 是  2 否
     */
    private Integer acResult;

    /**
     * May be null when absent; unboxing null to int throws NullPointerException.
     */
    public Integer getAcResult() {
        return acResult;
    }

    public void setAcResult(Integer acResult) {
        this.acResult = acResult;
    }
}
