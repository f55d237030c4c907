/*
 * Holds one patient's details for a doctor: ids, name, sex, age in two forms, head photo, a family
 * relation id, the doctor's remark, a flag on whether records may be shown, a tag list, outpatient
 * and inpatient record lists, and the last visit record. The lists hold TagVoRes and EmrInfoRes
 * items and the last visit is a PatWordRecordRes, all stored and returned by reference.
 * allowShowEmr is a string flag, and nothing here hides the record lists when it says no, so that
 * check rests with the caller.
 */
package com.wellebex.netbus.a1.response.patient;

import com.wellebex.netbus.a1.response.consult.PatWordRecordRes;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

/**
 * 获取病人详情实体
 */
public class PatDetailRes {

    /**
     *  患者ID
     */
    private Long patId;

    /**
     * 患者个人ID
     */
    private Long usId;

    /**
     * 患者姓名
     */
    private String patName;

    /**
     * 患者性别（1、男     2：女）
     */
    private Integer patSex;

    /**
     * 年龄 如：18
     */
    private Integer patAge;

    /**
     * 患者年龄 如：18岁/14月/13天
     */
    private String patAgeStr;
    /**
     * 患者头像
     */
    private String patHeadPhoto;

    /**
     * 家庭关系ID:-1本人 3配偶 11子女 12兄妹
     */
    private Long relationId;

    /**
     * 医生备注 (isMyPat为true此字段才有值)
     */
    private String docRemark;

    /**
     * 是否允许展示就诊人病历 1是  2否
     */
    private String allowShowEmr;

    /**
     * 标签list
     */
    private List<TagVoRes> tagList;

    /**
     * 门诊病历list
     */
    private List<EmrInfoRes> mzEmrList;

    /**
     * 住院病历list
     */
    private List<EmrInfoRes> zhEmrList;

    /**
     * 最后一次就诊记录（1、视频问诊 2、视频答疑 3、图文问诊 4、电话问诊 5、良医跟门诊）
     */
    private PatWordRecordRes patWordRecordVo;

    public Long getPatId() {
        return patId;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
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

    public String getPatAgeStr() {
        return patAgeStr;
    }

    public void setPatAgeStr(String patAgeStr) {
        this.patAgeStr = patAgeStr;
    }

    public String getPatHeadPhoto() {
        return patHeadPhoto;
    }

    public void setPatHeadPhoto(String patHeadPhoto) {
        this.patHeadPhoto = patHeadPhoto;
    }

    public Long getRelationId() {
        // Negative values are valid here, with -1 marking the patient themself per the field note,
        // so code must not read an id below zero as missing.
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public String getDocRemark() {
        return docRemark;
    }

    public void setDocRemark(String docRemark) {
        this.docRemark = docRemark;
    }

    public String getAllowShowEmr() {
        // A String, so compare it with "1" or "2" as text; equals against an Integer 1 would never
        // match.
        return allowShowEmr;
    }

    public void setAllowShowEmr(String allowShowEmr) {
        this.allowShowEmr = allowShowEmr;
    }

    public List<TagVoRes> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagVoRes> tagList) {
        this.tagList = tagList;
    }

    public List<EmrInfoRes> getMzEmrList() {
        return mzEmrList;
    }

    public void setMzEmrList(List<EmrInfoRes> mzEmrList) {
        this.mzEmrList = mzEmrList;
    }

    public List<EmrInfoRes> getZhEmrList() {
        // Outpatient and inpatient records sit in two lists of the same type, so a caller showing
        // all records merges mzEmrList and zhEmrList itself.
        return zhEmrList;
    }

    public void setZhEmrList(List<EmrInfoRes> zhEmrList) {
        this.zhEmrList = zhEmrList;
    }

    public PatWordRecordRes getPatWordRecordVo() {
        return patWordRecordVo;
    }

    public void setPatWordRecordVo(PatWordRecordRes patWordRecordVo) {
        this.patWordRecordVo = patWordRecordVo;
    }
}
