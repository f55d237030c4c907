/*
 * Bean for a patient's latest consultation record: the patient's words, a list of uploaded
 * pictures, a time kept as text, and five history and examination text fields declared together on
 * one line.
 */
package com.wellebex.netbus.a1.response.consult;

import java.util.List;

/**
 * 患者最近一次问诊记录(患者的话、上传的图片、时间)
 */
public class PatWordRecordRes {
    /**
     * 患者的话
     */
    private String patWords;

    /**
     * 患者上传的图片
     */
    private List<String> patUploadPics;

    /**
     * 时间
     */
    private String createTime;

    /**
     * 现病史、既往史、处理、查体、辅助检查(字段名同分诊单)
     */
    private String disease, pastHistory, treat, checkBody, checking;

    public String getPatWords() {
        return patWords;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    /**
     * Returns the stored list reference, not a copy. It is null if never set.
     */
    public List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public void setPatUploadPics(List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }

    /**
     * createTime here is a String, whereas ConsulationDetailRes keeps createTime as a Long, so the
     * two cannot be compared without conversion.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * disease, pastHistory, treat, checkBody and checking share one declaration, yet each has its
     * own getter and setter below. Renaming a field means renaming its pair of accessors too.
     */
    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getTreat() {
        return treat;
    }

    public void setTreat(String treat) {
        this.treat = treat;
    }

    public String getCheckBody() {
        return checkBody;
    }

    public void setCheckBody(String checkBody) {
        this.checkBody = checkBody;
    }

    public String getChecking() {
        return checking;
    }

    public void setChecking(String checking) {
        this.checking = checking;
    }
}
