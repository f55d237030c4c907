/*
 * Represents one consultation record as seen by the doctor: the patient's photo, phone, name, id,
 * sex and age, the consultation's start, finish and creation times, its status, the patient's
 * question and a user id. It is a mutable holder whose getters return exactly what the setters
 * stored; every field is boxed or a String, so each may be null. No field depends on another.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 医生会诊记录实体类
 */
public class DocConsRecordRes {
    /**
     * 患者头像
     */
    private String patHeadPhoto;
    /**
     * 患者手机号码
     */
    private String patPhoneNo;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 患者id
     */
    private Long patId;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String finishTime;
    /**
     * 性别
     */
    private Integer patSex;
    /**
     * 年龄
     */
    private Integer patAge;
    /**
     * 用户Id
     */
    private Long usId;
    /**
     * 会诊状态
     */
    private String consStatus;

    /**
     * 患者咨询问题
     */
    private String patWords;
    /**
     * 创建时间
     */
    private String createTime;

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    /**
     * Times are Strings, so ordering or comparing them needs parsing by the caller; nothing here
     * checks that start comes before finish.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Null is possible for a record that has no finish time set.
     */
    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Sex is an Integer code; no mapping or allowed values are defined here.
     */
    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    /**
     * usId is kept separately from patId; the two ids are set independently and may differ.
     */
    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public String getPatWords() {
        return patWords;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    /**
     * Status is a String with no defined set of values in this class.
     */
    public String getConsStatus() {
        return consStatus;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
