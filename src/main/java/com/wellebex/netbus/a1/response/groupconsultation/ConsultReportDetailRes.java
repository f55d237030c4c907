/*
 * Carries the consultation report written by the requesting side: its report id, the free-text
 * content, the diagnoses listed in it and the time it was written. Values pass through matching
 * getters and setters unchanged.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

/**
 * Description: 会诊报告（发起方撰写）
 */

public class ConsultReportDetailRes {

    /*
     * crId	会诊报告id	Long
     * content	报告内容	String
     * diagnosis	诊断	List<PrescriptionDiagnosisListRes>
     * createTime	撰写时间	String
     **/

    private Long crId;
    /**
     * Report body as received; may be null until set.
     */
    private String content;
    /**
     * Shares the prescription diagnosis item type; the stored list is the one passed to the
     * setter, not a copy.
     */
    private List<PrescriptionDiagnosisListRes> diagnosis;
    /**
     * Creation time kept as a String with no parsing.
     */
    private String createTime;

    public Long getCrId() {
        return crId;
    }

    public void setCrId(Long crId) {
        this.crId = crId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
