/*
 * Carries whether a doctor has bound identity information, as an Integer flag, and an audit status
 * string, each with a plain getter and setter that may return null.
 */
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
     * 审核状态：“1”通过，“0”不通过，“2”审核中，空为未提交
     */
    private String auditStatus;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getAcResult() {
        return acResult;
    }

    public void setAcResult(Integer acResult) {
        this.acResult = acResult;
    }
}
