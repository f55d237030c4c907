/*
 * Describes one stored doctor-patient binding entry for a list. It holds the binding id and the
 * doctor's id, name, title, photo, hospital and departments, plus the doctor's remark and the user
 * id. It also holds the patient's id, name, phone, sex, photo and age in two forms, and a
 * tag-presence flag. Two primitive booleans, isChecked and hasChecked, start false and are set
 * independently. A static initializer passes three integers to fixHelper.fixfunc once, at class
 * initialization.
 */
package com.wellebex.netbus.a1.response.patient;

import com.ali.fixHelper;

/**
 * 说明：获取患者存储列表
 */
public class PatStoredRes {

    /**
     * 绑定关系id
     */

    private Long relationId;
    /**
     * 医生id
     */
    private Long docId;

    /**
     * 所属医院ID
     */
    private Long hosId;

    /**
     * 所属医院名称
     */
    private String hosName;

    /**
     * 医生名字
     */
    private String docName;

    /**
     * 医生级别中文显示
     */
    private String mediLevelName;


    /**
     * 医生头像
     */
    private String docHeadPhoto;

    /**
     * 门诊科室
     */
    private String sectName;

    /**
     * 科室名称
     */
    private String deptName;

    /**
     * 医生备注
     */
    private String docRemark;

    /**
     * 用户id
     */
    private Long usId;



    /**
     * 是否是自己
     */
    private boolean isChecked;

    /**
     * 是否选中
     */
    private boolean hasChecked;

    /**
     * 患者姓名
     */
    private String patName;

    /**
     * 患者id
     */
    private Long patId;

    /**
     * 患者电话
     */
    private String patPhoneNo;

    /**
     * 性别
     */
    private Integer patSex;

    /**
     * 患者头像
     */
    private String patHeadPhoto;

    /**
     * 患者年龄
     */
    private Integer patAge;

    /**
     * 患者年龄字符串
     */
    private String patAgeStr;

    /**
     * 是否存在标签
     */
    private Boolean hasTargetTagId;

    // Method ids are registered at class load
    static {
        // Must remain in the static initializer so the ids of isChecked, setChecked and
        // isHasChecked are registered before first use.
        fixHelper.fixfunc(new int[]{12117, 12118, 12119});
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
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

    public String getDocHeadPhoto() {
        return docHeadPhoto;
    }

    public void setDocHeadPhoto(String docHeadPhoto) {
        this.docHeadPhoto = docHeadPhoto;
    }

    public String getSectName() {
        // sectName and deptName are two separate strings with no link between them in this class,
        // so setting one leaves the other unchanged.
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    public boolean isChecked(){
        // The field and this method share the name isChecked, which Java allows; JavaBeans tools
        // see it as the property "checked", and it returns false when setChecked was never called.
        return isChecked;
    }

    public void setChecked(boolean checked){
        // Writes isChecked, not hasChecked, and neither flag's setter touches the other.
        this.isChecked = checked;
    }

    public boolean isHasChecked(){
        // hasChecked also starts false; with the is-prefix boolean form isHasChecked, JavaBeans
        // tools read it as the property "hasChecked".
        return hasChecked;
    }

    /**
     * Writes the field directly.
     */
    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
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

    public String getPatPhoneNo() {
        // The phone number is kept as a String, so leading zeros and symbols are not lost as they
        // would be in a numeric type.
        return patPhoneNo;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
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

    public Boolean getHasTargetTagId() {
        // A boxed Boolean, so null is a third state beside true and false, and using it directly
        // in a condition unboxes it and throws NullPointerException on null.
        return hasTargetTagId;
    }

    public void setHasTargetTagId(Boolean hasTargetTagId) {
        this.hasTargetTagId = hasTargetTagId;
    }

    public String getDocRemark() {
        // docRemark is a plain string set only through setDocRemark, with no length or content
        // check here.
        return docRemark;
    }

    public void setDocRemark(String docRemark) {
        this.docRemark = docRemark;
    }
}
