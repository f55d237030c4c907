/*
 * Describes one prescription: the visit it belongs to, its batch number, the patient's id and
 * name, the drugs with their usage, and the diagnoses. The lists are stored as the very instances
 * passed to the setters, so changing a returned list changes this object. No validation ties the
 * fields together; for example, a null drug list is held just as it is.
 */
package com.wellebex.netbus.a1.response.prescription;

import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

import java.util.List;

/**
 * 处方详情：患者、处方编号、药品及诊断
 */
public class PrescriptionDetailRes {

    /**
     * Visit identifier kept as a String, unlike the Long ids beside it.
     */
    private String accessVisitId;
    private Long batchNo;  // 处方编号
    /**
     * Boxed Long, so it stays null until a value is set.
     */
    private Long patId;
    private String patName;
    /**
     * Drug items use a type from the prescription entity package.
     */
    private List<PrescriptionDrugUsageBackRes> drugs;  // 处方药品(用法显示 usageDesc)
    private List<PrescriptionDiagnosisListRes> diagnosis;  // 诊断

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

    public List<PrescriptionDrugUsageBackRes> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<PrescriptionDrugUsageBackRes> drugs) {
        this.drugs = drugs;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }
}
