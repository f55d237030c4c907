/*
 * Gathers a doctor's base profile into one mutable holder with no behaviour of its own: identity,
 * contact, hospital and department, titles, counters, balance, sign-up status, consultation
 * services and default parameters. Each field has an independent getter and setter, and no setter
 * checks or derives anything, so values stay exactly as assigned. Two nested lists link this
 * object to DocConsBizRes and DocDefaultParamRes entries. Boxed fields start null; the one
 * primitive, docType, starts at 0.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 医生信息返回实体类
 */
public class DocBaseInfoRes {
    /**
     * 医生id
     */
    private String docId32;
    /**
     * 医生id
     */
    private Long docId;
    /**
     * 认证状态
     */
    private String licenseStatus;
    /**
     * 姓名
     */
    private String docName;
    /**
     * 手机号
     */
    private String phoneNo;
    /**
     * 头像
     */
    private String headPhoto;
    /**
     * 收藏量
     */
    private Integer storeUpNum;
    /**
     * 喜欢量
     */
    private Integer likeNum;
    /**
     * 职称
     */
    private String mediLevelName;
    /**
     * 职称名称
     */
    private String titleShown;

    /**
     * 会诊列表
     */
    private List<DocConsBizRes> consBizList;

    /**
     * 科室
     */
    private String sectName;

    /**
     * 医院
     */
    private String hosName;

    /**
     * 可用余额
     */
    private Double balance;

    /**
     * 个人简介
     */
    private String resume;

    /**
     * 医生医院关联id
     */
    private String ddaId;

    /**
     * 二维码内容
     */
    private String qrCodeContent;

    /**
     * 用户id
     */
    private Long usId;

    /**
     * 签约状态
     */
    private String dcbStatus;

    /**
     * 所属医院id
     */
    private Long hosId;

    /**
     * 参数列表
     */
    private List<DocDefaultParamRes> defaultParamList;

    /**
     * 医生类型
     */
    private int docType;

    /**
     * docId32 and docId are two separate identifiers, one String and one Long, with separate
     * setters; nothing here keeps them consistent, so a caller that sets one must set the other
     * itself.
     */
    public String getDocId32() {
        return docId32;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    /**
     * Status is kept as a raw String; no values are defined or checked here, so comparisons belong
     * to the caller.
     */
    public String getLicenseStatus() {
        return licenseStatus;
    }

    public void setLicenseStatus(String licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    /**
     * Counters are boxed Integers, so null means "not supplied" and differs from 0; unboxing a
     * null here throws NullPointerException.
     */
    public Integer getStoreUpNum() {
        return storeUpNum;
    }

    public void setStoreUpNum(Integer storeUpNum) {
        this.storeUpNum = storeUpNum;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getTitleShown() {
        return titleShown;
    }

    public void setTitleShown(String titleShown) {
        this.titleShown = titleShown;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are visible in this
     * object, and null is returned when the list was never set.
     */
    public List<DocConsBizRes> getConsBizList() {
        return consBizList;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list show up
     * here.
     */
    public void setConsBizList(List<DocConsBizRes> consBizList) {
        this.consBizList = consBizList;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    /**
     * Balance is a Double, so it may be null and carries binary floating-point rounding; a caller
     * doing money arithmetic must allow for both.
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getDdaId() {
        return ddaId;
    }

    public void setDdaId(String ddaId) {
        this.ddaId = ddaId;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    /**
     * Sign-up status lives here as a String alongside the per-service status in each DocConsBizRes
     * entry; the two are set independently.
     */
    public String getDcbStatus() {
        return dcbStatus;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    /**
     * Each entry pairs a consultation type with a default price held as a String, so any numeric
     * use needs parsing by the caller.
     */
    public List<DocDefaultParamRes> getDefaultParamList() {
        return defaultParamList;
    }

    public void setDefaultParamList(List<DocDefaultParamRes> defaultParamList) {
        this.defaultParamList = defaultParamList;
    }

    /**
     * docType is a primitive int, so an object whose type was never set reports 0, which cannot be
     * told apart from an explicit 0.
     */
    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    /**
     * Declared after the other accessors but behaves like them; JavaBeans introspection names this
     * property "PId", not "pId", because its first two letters are upper case.
     */
    private Long pId;
    public Long getPId() {
        return this.pId;
    }
    public void setPId(Long pId) {
        this.pId = pId;
    }

    /**
     * A numeric department id kept beside the department name sectName; the two are set separately
     * and nothing links them.
     */
    private Long sectId;
    public Long getSectId() {
        return sectId;
    }
    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }
}
