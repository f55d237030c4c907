/*
 * Carries the details of one consultation: id, type and status strings, timestamps, patient
 * identity, IM account, complaint and pictures, plus an upper-case group of fields for the
 * prescription (drug order) case. The two groups overlap in meaning (patient id, doctor id,
 * pictures) but are separate fields of different types, so code reading a reply has to check which
 * group was filled. Every field is a reference type, so any of them may be null, and getters
 * return the stored value unchanged.
 */
package com.wellebex.netbus.a1.response.consult;

import com.wellebex.netbus.a1.response.prescription.ConsAttachmentRes;
import com.wellebex.netbus.a1.response.prescription.ConsPatientBasicInfoRes;

import java.util.List;

/**
 * 咨询单详情
 */
public class ConsulationDetailRes {

    private Long consId;  // 咨询单id
    private String consType;  // UserEnums.ConsType
    private String classType;  // 消息身份
    private String consStatus;  // ConsulationStatusEnum
    private String oltStatus;
    /**
     * The times are Longs that share no unit stated here. An interval such as the time to expiry
     * comes from subtraction against nowTime from the same reply, for example expireTime 900000
     * minus nowTime 300000 leaves 600000 in that unit.
     */
    private Long createTime;
    private Long docFirstReplyTime;  // 医生首次回复时间
    private Long expireTime;
    private Long finishTime;
    private Long nowTime;  // 服务器时间
    /**
     * This is a String, not a boolean, so test it by comparing text.
     */
    private String isVerbosePat;
    private String excMsgTitle;
    private String excMsg;
    private Long patId;
    private String patName;
    private String patPhone;
    /**
     * The age is text, not a number, so the class does no age arithmetic.
     */
    private String patAge;
    /**
     * A boxed Integer whose value coding is not defined in this class. Unboxing it when null
     * throws.
     */
    private Integer patSex;
    /**
     * usId is a separate account id from patId, and the two must not be swapped.
     */
    private Long usId;  // 患者用户id
    private Long relationId;
    /**
     * dcbId is a String here but a Long in ConsulationOrderRes, so copying it between them needs a
     * conversion.
     */
    private String dcbId;
    private String terminalType;
    private String userImAccount;  // 患者的 IM 帐号
    private String chiefComplaint;  // 患者的咨询内容
    /**
     * May be null when unset, so check it before iterating.
     */
    private List<String> pics;  // 患者上传的图片
    private String docWords;  // 医生的话

    // 开处方(药品订单)用的咨询单详情另有的字段
    private String PATIENT_ID;  // 患者编号
    /**
     * DOCTOR_ID is a Long, while PATIENT_ID above is a String. The upper-case names carry straight
     * into the accessor names such as getDOCTOR_ID.
     */
    private Long DOCTOR_ID;
    /**
     * The prescription-side pictures live in this ConsAttachmentRes, apart from the pics list.
     * Nothing in this class keeps the two in step.
     */
    private ConsAttachmentRes ATTACHMENT;  // 患者上传的图片
    private ConsPatientBasicInfoRes BDT_PATIENT_CHILD_BASICINFO;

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

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getConsStatus() {
        return consStatus;
    }

    public void setConsStatus(String consStatus) {
        this.consStatus = consStatus;
    }

    public String getOltStatus() {
        return oltStatus;
    }

    public void setOltStatus(String oltStatus) {
        this.oltStatus = oltStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getDocFirstReplyTime() {
        return docFirstReplyTime;
    }

    public void setDocFirstReplyTime(Long docFirstReplyTime) {
        this.docFirstReplyTime = docFirstReplyTime;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public Long getNowTime() {
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    public String getIsVerbosePat() {
        return isVerbosePat;
    }

    public void setIsVerbosePat(String isVerbosePat) {
        this.isVerbosePat = isVerbosePat;
    }

    public String getExcMsgTitle() {
        return excMsgTitle;
    }

    public void setExcMsgTitle(String excMsgTitle) {
        this.excMsgTitle = excMsgTitle;
    }

    public String getExcMsg() {
        return excMsg;
    }

    public void setExcMsg(String excMsg) {
        this.excMsg = excMsg;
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

    public String getPatPhone() {
        return patPhone;
    }

    public void setPatPhone(String patPhone) {
        this.patPhone = patPhone;
    }

    public String getPatAge() {
        return patAge;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getUserImAccount() {
        return userImAccount;
    }

    public void setUserImAccount(String userImAccount) {
        this.userImAccount = userImAccount;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this object.
     */
    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getDocWords() {
        return docWords;
    }

    public void setDocWords(String docWords) {
        this.docWords = docWords;
    }

    public String getPATIENT_ID() {
        return PATIENT_ID;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public Long getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(Long DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public ConsAttachmentRes getATTACHMENT() {
        return ATTACHMENT;
    }

    public void setATTACHMENT(ConsAttachmentRes ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public ConsPatientBasicInfoRes getBDT_PATIENT_CHILD_BASICINFO() {
        return BDT_PATIENT_CHILD_BASICINFO;
    }

    public void setBDT_PATIENT_CHILD_BASICINFO(ConsPatientBasicInfoRes BDT_PATIENT_CHILD_BASICINFO) {
        this.BDT_PATIENT_CHILD_BASICINFO = BDT_PATIENT_CHILD_BASICINFO;
    }
}
