/*
 * Summary of one pending prescription with visit, group, patient and prescription identifiers plus
 * the review result. All fields are nullable wrapper types, each with a plain getter and setter.
 */
package com.wellebex.netbus.a1.response.prescription;

/**
 * 获取一体机待处理处方摘要信息
 */
public class PrescriptionSummaryRes {
    /**
     * 接诊ID：中途开方表示emrId
     */
    private String  accessVisitId;
    /**
     * 处方组号
     */
    private Long  batchNo;
    /**
     * 病人ID
     */
    private Long  patId;
    /**
     * 病人姓名
     */
    private String  patName;
    /**
     * 处方ID
     */
    private Long pscriptId;
    /**
     * 审核结果：
     1 通过
     2 不通过
     */
    private String  result;

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public Long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(Long batchNo) {
        this.batchNo = batchNo;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    /**
     * The review result is kept as text, so its codes are the strings "1" and "2", not numbers;
     * any other value, or null, is returned as stored.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Long getPscriptId() {
        return pscriptId;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }
}
