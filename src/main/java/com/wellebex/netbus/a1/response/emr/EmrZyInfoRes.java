/*
 * Holds a record with identifiers, patient, hospital and doctor, admission and discharge times and
 * departments, and three free-text history and summary sections. Every field is a String assigned
 * through plain setters, with no Parcelable support and no checks, so it carries data exactly as
 * received. Unlike EmrMzInfoRes it has no nested list.
 */
package com.wellebex.netbus.a1.response.emr;

public class EmrZyInfoRes {

    /**
     * accessEmrId : 外联病历ID
     * patName : 患者姓名
     * accessVisitId : 就诊号
     * hosName : 医院名称
     * docName : 开单医生
     * inHosTime : 入院时间
     * leaveHosTime : 出院时间
     * inHosDeptName : 入院科室
     * leaveHosDeptName : 出院科室
     * pastHistory : 既往史
     * presentHistory : 现病史
     * leaveHosSummary : 出院小结
     */

    private String accessEmrId;
    private String patName;
    private String accessVisitId;
    private String hosName;
    private String docName;
    /**
     * Admission and discharge times are plain strings, and no order between them is checked here.
     */
    private String inHosTime;
    private String leaveHosTime;
    private String inHosDeptName;
    private String leaveHosDeptName;
    /**
     * The history and summary fields hold free text of any length and stay null until set.
     */
    private String pastHistory;
    private String presentHistory;
    private String leaveHosSummary;

    public String getAccessEmrId() {
        return accessEmrId;
    }

    public void setAccessEmrId(String accessEmrId) {
        this.accessEmrId = accessEmrId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getInHosTime() {
        return inHosTime;
    }

    public void setInHosTime(String inHosTime) {
        this.inHosTime = inHosTime;
    }

    public String getLeaveHosTime() {
        return leaveHosTime;
    }

    public void setLeaveHosTime(String leaveHosTime) {
        this.leaveHosTime = leaveHosTime;
    }

    public String getInHosDeptName() {
        return inHosDeptName;
    }

    public void setInHosDeptName(String inHosDeptName) {
        this.inHosDeptName = inHosDeptName;
    }

    public String getLeaveHosDeptName() {
        return leaveHosDeptName;
    }

    public void setLeaveHosDeptName(String leaveHosDeptName) {
        this.leaveHosDeptName = leaveHosDeptName;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getPresentHistory() {
        return presentHistory;
    }

    public void setPresentHistory(String presentHistory) {
        this.presentHistory = presentHistory;
    }

    public String getLeaveHosSummary() {
        return leaveHosSummary;
    }

    /**
     * Setters assign directly, so passing null clears a field.
     */
    public void setLeaveHosSummary(String leaveHosSummary) {
        this.leaveHosSummary = leaveHosSummary;
    }
}
