/*
 * Holds one member listed under a tag: a relation id, the patient's id, name and head photo, the
 * age both as an Integer and as a string, and the sex. Each field is set on its own, so this class
 * never keeps patAge and patAgeStr in step.
 */
package com.wellebex.netbus.a1.response.tag;

public class TagDetailRes {

    /**
     * 就诊卡号
     */
    private Long relationId;

    /**
     * Boxed Long; unboxing an unset value throws NullPointerException.
     */
    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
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

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    /**
     * Null when unset; nothing here derives it from patAgeStr or the reverse.
     */
    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    /**
     * Values other than the two coded ones, and null, pass through unchecked.
     */
    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    /**
     * 用户ID
     */
    private Long patId;

    /**
     * 姓名
     */
    private String patName;

    /**
     * 头像
     */
    private String patHeadPhoto;

    /**
     * 年龄
     */
    private Integer patAge;

    /**
     * 年龄string
     */
    private String patAgeStr;

    /**
     * 性别 0女，1男
     */
    private Integer patSex;
}
