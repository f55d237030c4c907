/*
 * Carries one consultation opinion written by an invited expert: the opinion text, the diagnoses
 * it proposes, the author's name and the time it was written. Each value is read and replaced
 * through its own getter and setter, with no checks or conversion between them.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

/**
 * Description: 会诊意见（受邀专家撰写）
 */

public class ConsultOpinionRes {

    /*
     * opinion	会诊意见	String
     * consDiagnosis	会诊诊断	List<PrescriptionDiagnosisListRes>
     * docName	撰写医生	String
     * createTime	撰写时间	String
     **/

    private String opinion;
    /**
     * Diagnosis items reuse the prescription diagnosis type; the setter stores the given list
     * itself, so later changes to that list show here.
     */
    private List<PrescriptionDiagnosisListRes> consDiagnosis;
    private String docName;
    /**
     * Kept as the received String; no parsing or format check happens here.
     */
    private String createTime;

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public List<PrescriptionDiagnosisListRes> getConsDiagnosis() {
        return consDiagnosis;
    }

    public void setConsDiagnosis(List<PrescriptionDiagnosisListRes> consDiagnosis) {
        this.consDiagnosis = consDiagnosis;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
