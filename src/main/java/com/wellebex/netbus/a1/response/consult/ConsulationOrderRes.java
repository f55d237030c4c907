/*
 * Bean for one row of a consultation order list, holding ids, type, status, patient name and age,
 * complaint and a send time kept as text. It implements Serializable, and every field type here
 * (Long, String) is serializable too, so an instance can be written out whole, for example into a
 * Bundle. No serialVersionUID is declared, so Java derives one from the class shape, and changing
 * the fields changes that derived value.
 */
package com.wellebex.netbus.a1.response.consult;

import java.io.Serializable;

/**
 * 咨询订单(列表的一行)
 */
public class ConsulationOrderRes implements Serializable {

    /**
     * 咨询id
     */
    private Long consId;

    /**
     * 咨询类型
     */
    private String consType;

    /**
     * 咨询状态
     */
    private String consStatus;

    /**
     * 患者id
     */
    private Long patId;

    /**
     * 患者账户id
     */
    private Long usId;

    /**
     * 医生业务id
     */
    private Long dcbId;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 患者年龄
     */
    private String patientAge;

    /**
     * 主诉
     */
    private String chiefComplaint;

    /**
     * 发送时间 yyyy-MM-dd HH:mm:ss
     */
    private String sendDate;

    public Long getConsId() {
        return consId;
    }

    public void setConsId(Long consId) {
        this.consId = consId;
    }

    public String getConsType() {
        return consType;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    /**
     * The account id usId is distinct from the patient id patId, and code that looks up a patient
     * must pick the right one.
     */
    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    /**
     * dcbId is a Long here but a String in ConsulationDetailRes, so moving a value between the two
     * classes needs a conversion.
     */
    public Long getDcbId() {
        return dcbId;
    }

    public void setDcbId(Long dcbId) {
        this.dcbId = dcbId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Age comes back as text, so no numeric comparison works on it without parsing.
     */
    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    /**
     * Returns the raw text in the yyyy-MM-dd HH:mm:ss pattern from the field comment. Parse it
     * with exactly that pattern, since this class does no conversion.
     */
    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }
}
