/*
 * Holds a doctor's identity profile: hospital, two department levels, a title level with its
 * display name, a department phone split into area code and number, good-at labels and a resume.
 * Values go in only through the standard setters. A second set of getters (getDocName,
 * getConsSectParentId, getConsSectChildId, getSectName, getPhoneAreaNo, getPhoneNo) reads the same
 * fields under other names, so those values can be read two ways but written only one way.
 */
package com.wellebex.netbus.a1.response.identity;

import java.util.List;

public class DocIdentityInfoRes {

    /**
     * 身份信息ID
     */
    private Long acId;

    /**
     * 医生头像
     */
    private String headPhoto;

    /**
     * 医生名字
     */
    private String name;

    /**
     * 医院ID
     */
    private Long hosId;

    /**
     * 医院名字
     */
    private String hosName;

    /**
     * 一级科室ID
     */
    private Long consParentSectId;

    /**
     * 二级科室ID
     */
    private Long consSonSectId;

    /**
     * 一级科室名字
     */
    private String consParentSectName;

    /**
     * 二级科室名字
     */
    private String consSonSectName;

    /**
     * 职称ID（医生级别：1. 主任医师， 2.  副主任 3. 主治医师 4. 医师 5. 医士）
     */
    private Integer mediLevel;

    /**
     * 医生级别中文显示
     */
    private String mediLevelName;

    /**
     * 个人医院科室电话区号
     */
    private String sectPhoneAreaNo;

    /**
     * 个人医院科室电话
     */
    private String sectPhoneNo;

    /**
     * 擅长标签
     */
    private List<String> goodAtLabel;

    /**
     * 简介
     */
    private String resume;

    /** 医生名字（name） */
    public String getDocName() {
        // Reads the same field as getName, and there is no setDocName, so the value changes
        // through setName and both getters always agree.
        return name;
    }

    /** 一级科室ID（consParentSectId） */
    public Long getConsSectParentId() {
        // Same field as getConsParentSectId with the words reordered, so setConsParentSectId feeds
        // both.
        return consParentSectId;
    }

    /** 二级科室ID（consSonSectId） */
    public Long getConsSectChildId() {
        // Same field as getConsSonSectId, written through setConsSonSectId.
        return consSonSectId;
    }

    /** 科室名称（二级科室） */
    public String getSectName() {
        // Returns the second-level name only, so it gives null when that was never set, even if
        // consParentSectName holds a value.
        return consSonSectName;
    }

    /** 座机区号 */
    public String getPhoneAreaNo() {
        // Area code and number stay two separate strings and are never joined here, so a caller
        // showing a full number combines getPhoneAreaNo and getPhoneNo itself.
        return sectPhoneAreaNo;
    }

    /** 座机号码 */
    public String getPhoneNo() {
        // Same field as getSectPhoneNo, written through setSectPhoneNo.
        return sectPhoneNo;
    }

    public Long getAcId() {
        return acId;
    }

    public void setAcId(Long acId) {
        this.acId = acId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public Long getConsParentSectId() {
        return consParentSectId;
    }

    public void setConsParentSectId(Long consParentSectId) {
        this.consParentSectId = consParentSectId;
    }

    public Long getConsSonSectId() {
        return consSonSectId;
    }

    public void setConsSonSectId(Long consSonSectId) {
        this.consSonSectId = consSonSectId;
    }

    public String getConsParentSectName() {
        return consParentSectName;
    }

    public void setConsParentSectName(String consParentSectName) {
        this.consParentSectName = consParentSectName;
    }

    public String getConsSonSectName() {
        return consSonSectName;
    }

    public void setConsSonSectName(String consSonSectName) {
        this.consSonSectName = consSonSectName;
    }

    public Integer getMediLevel() {
        // mediLevel and mediLevelName are set independently and nothing here derives the name from
        // the number, so a caller must set both.
        return mediLevel;
    }

    public void setMediLevel(Integer mediLevel) {
        this.mediLevel = mediLevel;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getSectPhoneAreaNo() {
        return sectPhoneAreaNo;
    }

    public void setSectPhoneAreaNo(String sectPhoneAreaNo) {
        this.sectPhoneAreaNo = sectPhoneAreaNo;
    }

    public String getSectPhoneNo() {
        return sectPhoneNo;
    }

    public void setSectPhoneNo(String sectPhoneNo) {
        this.sectPhoneNo = sectPhoneNo;
    }

    public List<String> getGoodAtLabel() {
        // Returns the stored list reference itself, so changes a caller makes to it show up in
        // this object; null if setGoodAtLabel was never called.
        return goodAtLabel;
    }

    public void setGoodAtLabel(List<String> goodAtLabel) {
        this.goodAtLabel = goodAtLabel;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }
}
