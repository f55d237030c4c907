/*
 * Describes one active consultation from the doctor's side: the user and doctor ids, status, video
 * record, registration and schedule ids, patient details, terminal and push data, the patient's
 * description with uploaded pictures, age text, preferred chat type, unread count, grab time and a
 * return-visit flag. It is a mutable holder with no logic, and each accessor reads or writes a
 * single field. Most fields are boxed and may be null; unReadNum is a primitive int that defaults
 * to 0.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 当前医生会诊信息实体类
 */
public class DocOnlieUserRes {
    /**
     * 用户id
     */
    private Long usId;
    /**
     * 用户名称
     */
    private String usName;
    /**
     * 医生id
     */
    private Long docId;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 视频记录id
     */
    private Long videoRecordId;
    /**
     * 预约id
     */
    private Long regId;
    /**
     * 排班id
     */
    private Long schId;
    /**
     * 会诊用户Id
     */
    private Integer acUserId;
    /**
     * 患者用户id
     */
    private Long patId;
    /**
     * 患者名称
     */
    private String patName;
    /**
     * 患者性别
     */
    private Integer patSex;
    /**
     * 患者年龄
     */
    private Integer patAge;
    /**
     * 患者手机号码
     */
    private String phoneNo;
    /**
     * 患者就诊卡id
     */
    private String patCardNo;
    /**
     * 终端类型
     */
    private Integer terminalType;
    /**
     * 推送token
     */
    private String pushToken;
    /**
     * 患者头像
     */
    private String headPhotoUrl;

    /**
     * 患者预描述
     */
    private String patWords;
    /**
     * 预描述图片
     */
    private List<String> patUploadPics;

    /**
     * 年龄描述（新生儿）
     */
    private String patAgeStr;

    /**
     * 期望沟通方式
     */
    private Integer expectChatType;

    /**
     * 未读条数
     */
    private int unReadNum;

    /**
     * 抢单时间
     */
    private String createTime;

    /**
     * 是否是复诊
     */
    private Boolean isReturnVisit;

    /**
     * Status is an Integer code; its values are not defined in this class.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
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
     * acUserId is an Integer while the other ids here are Longs; converting between them must
     * allow for values beyond int range.
     */
    public Integer getAcUserId() {
        return acUserId;
    }

    public void setAcUserId(Integer acUserId) {
        this.acUserId = acUserId;
    }

    public Long getSchId() {
        return schId;
    }

    public void setSchId(Long schId) {
        this.schId = schId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public Long getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(Long videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public String getPatCardNo() {
        return patCardNo;
    }

    public void setPatCardNo(String patCardNo) {
        this.patCardNo = patCardNo;
    }

    /**
     * Terminal type is an Integer code stored beside pushToken; the two are set independently.
     */
    public Integer getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(Integer terminalType) {
        this.terminalType = terminalType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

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
     * patAgeStr is a text age separate from the numeric patAge, so a caller may need to check
     * both.
     */
    public String getPatAgeStr() {
        return patAgeStr;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    /**
     * The preferred chat type is an Integer code with no mapping here; null means not supplied.
     */
    public Integer getExpectChatType() {
        return expectChatType;
    }

    public void setExpectChatType(Integer expectChatType) {
        this.expectChatType = expectChatType;
    }

    public String getPatWords() {
        return patWords;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    /**
     * Returns the stored picture list itself, which may be null, not a copy.
     */
    public List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public void setPatUploadPics(List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }

    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from no unread
     * messages.
     */
    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getRegId() {
        return regId;
    }

    public void setRegId(Long regId) {
        this.regId = regId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The accessor drops the field's "is" prefix, so JavaBeans introspection names this property
     * "returnVisit", while the field is isReturnVisit; the value is a Boolean and may be null.
     */
    public Boolean getReturnVisit() {
        return isReturnVisit;
    }

    /**
     * Assigns the field directly; a null here leaves the return-visit flag undetermined, not
     * false.
     */
    public void setReturnVisit(Boolean returnVisit) {
        isReturnVisit = returnVisit;
    }
}
