/*
 * Describes one patient row in a doctor's consultation list: patient and user ids, name, phone,
 * sex, age as a number and as a display text with unit, the latest consultation's id, date and
 * type, a head photo, and whether the patient is the doctor's own. The age number and age text are
 * separate fields, and neither is derived from the other here. A static initializer calls
 * fixHelper.fixfunc once, at class initialization.
 */
package com.wellebex.netbus.a1.response.patient;

import com.ali.fixHelper;

/**
 * 说明：获取问诊患者列表
 */
public class PatConsultListRes {

    /**
     * 患者ID ds_us 表的id
     */
    private Long patId;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 病人的usId（paId)
     */
    private Long usId;
    /**
     * 手机号对应的病人
     */
    private String patPhoneNo;
    /**
     * 1: 男 2：女
     */
    private Integer patSex;
    /**
     * 年龄
     */
    private Integer patAge;
    /**
     * 文案：年龄（单位）[如：29岁/14月/13天]
     */
    private String patAgeStr;
    /**
     * 最近一次问诊id
     */
    private Long lastConsId;

    /**
     * 最近一次问诊时间（问诊记录）
     */
    private String lastConsDate;

    /**
     * 问诊类型
     */
    private String lastConsType;

    /**
     * 患者头像
     */
    private String patHeadPhoto;

    /**
     *  是否是我的病人 true 是  false 不是
     */
    private Boolean isMyPat;

    // Method ids are registered at class load
    static {
        // Inside a static block, this runs once when the JVM first initializes the class, before
        // any constructor or accessor of it can run; moving it elsewhere would change that timing.
        fixHelper.fixfunc(new int[]{4275, 1});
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

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public Integer getPatSex() {
        // A boxed Integer, so beside the values listed on the field, null comes back when sex was
        // never set.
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

    public String getLastConsDate() {
        return lastConsDate;
    }

    public void setLastConsDate(String lastConsDate) {
        this.lastConsDate = lastConsDate;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public Long getLastConsId() {
        return lastConsId;
    }

    public void setLastConsId(Long lastConsId) {
        this.lastConsId = lastConsId;
    }

    public String getLastConsType() {
        return lastConsType;
    }

    public void setLastConsType(String lastConsType) {
        this.lastConsType = lastConsType;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    /**
     * The Boolean it returns may be null, so null-check before using it in a
     * condition.
     */
    public Boolean getMyPat(){
        return isMyPat;
    }

    public void setIsMyPat(Boolean myPat) {
        // Stores the Boolean as given, null included.
        isMyPat = myPat;
    }
}
