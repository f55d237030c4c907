/*
 * Carries one record view: patient, visit and hospital identifiers, diagnosis text, department and
 * doctor, a date, and a list of entries under yzs. It is a plain getter/setter holder with no
 * logic, and unlike EmrInfoRes it does not implement Parcelable, so it cannot go into a Parcel as
 * is. The data nests three levels deep: this record holds EmrYzInfoRes entries, and each entry
 * holds EmrRpDrugRes lines.
 */
package com.wellebex.netbus.a1.response.emr;

import java.util.List;

public class EmrMzInfoRes {

    /**
     * accessEmrId :  外联病历ID
     * patName : 患者姓名
     * accessVisitId : 就诊号
     * diagResult : 病历诊断
     * hosName : 医院名称
     * deptName : 开单科室
     * docName : 开单医生
     * expectDate : 计价时间
     * yzNo : 医嘱类型序号
     * yzCrtTime : 医嘱时间
     * yzs : [{"yzNo":"1","yzTypeName":"检查","yzCrtTime":"59304382","checkName":"三凹征","checkPart":"左眼","sampleType":"标本类型","yzExecuteTime":"保密","yzDescription":"描述信息","drugs":[{"ownCode":"123","drugsName":"三精感管胶囊","specDescription":"0.4g*24粒/盒","useWay":"口服","useFreq":"bid","useDose":"g","useDays":"2"}]},{"yzNo":"2","yzTypeName":"检验","yzCrtTime":"59304382","checkName":"三凹征","checkPart":"左眼","sampleType":"标本类型","yzExecuteTime":"保密","yzDescription":"描述信息","drugs":[{"ownCode":"123","drugsName":"三精感管胶囊","specDescription":"0.4g*24粒/盒","useWay":"口服","useFreq":"bid","useDose":"g","useDays":"2"}]}]
     */

    private String accessEmrId;
    private String patName;
    private String accessVisitId;
    private String diagResult;
    private String hosName;
    private String deptName;
    private String docName;
    /**
     * Dates and times are kept as raw strings and nothing parses them, so their format is whatever
     * the supplier sends.
     */
    private String expectDate;
    /**
     * yzNo and yzCrtTime also exist on each EmrYzInfoRes in yzs; these record-level copies are
     * separate fields, and this class does not keep them in sync.
     */
    private String yzNo;
    private String yzCrtTime;
    /**
     * Null until set, so callers iterating it must check for null as well as for an empty list.
     */
    private List<EmrYzInfoRes> yzs;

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

    public String getDiagResult() {
        return diagResult;
    }

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public String getYzNo() {
        return yzNo;
    }

    public void setYzNo(String yzNo) {
        this.yzNo = yzNo;
    }

    public String getYzCrtTime() {
        return yzCrtTime;
    }

    public void setYzCrtTime(String yzCrtTime) {
        this.yzCrtTime = yzCrtTime;
    }

    public List<EmrYzInfoRes> getYzs() {
        return yzs;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getYzs.
     */
    public void setYzs(List<EmrYzInfoRes> yzs) {
        this.yzs = yzs;
    }
}
