/*
 * Holds one doctor's profile data: ids and names for the doctor, hospital and section, a photo
 * reference, specialty and resume text, counts, a fee, and switches for referral, consultation and
 * expert opinion. It is a plain holder with no parceling or logic, where each getter returns its
 * field and each setter overwrites it. The boxed fields read null when unset, while the primitive
 * fields near the end read false or 0.
 */
package com.wellebex.netbus.a1.response.referral;

public class ReferralDocDetailRes {
    /**
     * docId, hosId and sectId are boxed Longs, so == compares identity; two ids of 500 boxed
     * separately are not ==, and equality needs equals.
     */
    private Long docId;
    private String docName;
    private String docMidiLevel;
    private String licenseStatus;
    private String sectName;
    private String hosName;
    private String headPhoto;

    /**
     * A single String rather than a list; any splitting into separate labels happens outside this
     * class.
     */
    private String goodAtLabels;
    private String resume;
    /**
     * tiCount, toCount and receiveConsCount are Integers that stay null when unset, and arithmetic
     * such as tiCount + toCount unboxes them and throws NullPointerException on null.
     */
    private Integer tiCount;
    private Integer toCount;
    private Long hosId;
    private Long sectId;
    /**
     * A binary Double, so fee values such as 0.1 are not exact and need rounding before display or
     * summing.
     */
    private Double serviceFee;
    private Integer receiveConsCount;
    /**
     * enableReferral and enableConsult are Integers, not booleans like opinionEnable below, so a
     * check compares against a numeric code and must treat null separately; enableReferral == 1
     * throws when the field is unset.
     */
    private Integer enableReferral;
    private Integer enableConsult;
    /**
     * Same name and type as referralType in ReferralDetailRes; nothing here checks its range.
     */
    private Integer referralType;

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

    public String getDocMidiLevel() {
        return docMidiLevel;
    }

    public void setDocMidiLevel(String docMidiLevel) {
        this.docMidiLevel = docMidiLevel;
    }

    public String getLicenseStatus() {
        return licenseStatus;
    }

    public void setLicenseStatus(String licenseStatus) {
        this.licenseStatus = licenseStatus;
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

    public Integer getTiCount() {
        return tiCount;
    }

    public void setTiCount(Integer tiCount) {
        this.tiCount = tiCount;
    }

    public Integer getToCount() {
        return toCount;
    }

    public void setToCount(Integer toCount) {
        this.toCount = toCount;
    }

    public String getGoodAtLabels() {
        return goodAtLabels;
    }

    public void setGoodAtLabels(String goodAtLabels) {
        this.goodAtLabels = goodAtLabels;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public Long getSectId() {
        return sectId;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Integer getReceiveConsCount() {
        return receiveConsCount;
    }

    public void setReceiveConsCount(Integer receiveConsCount) {
        this.receiveConsCount = receiveConsCount;
    }

    public Integer getEnableReferral() {
        return enableReferral;
    }

    public void setEnableReferral(Integer enableReferral) {
        this.enableReferral = enableReferral;
    }

    public Integer getEnableConsult() {
        return enableConsult;
    }

    public void setEnableConsult(Integer enableConsult) {
        this.enableConsult = enableConsult;
    }

    public Integer getReferralType() {
        return referralType;
    }

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
    }

    /**
     * Primitive, unlike the fields above: a value the response leaves out reads as false / 0, so
     * the detail screen can test and count with them directly.
     */
    private boolean opinionEnable;// 是否开启专家意见
    /**
     * The setters accept any int: nothing stops a count going negative or clamps it, so
     * setTimes(-1) stores -1.
     */
    private int freeQuesSum;// 剩余免费提问次数
    private int times;// 剩余边问边诊次数
    private String busyReminder;// 忙碌提醒
    /**
     * Stays a boxed Long, unlike the primitives beside it, so this field alone reads null when
     * absent.
     */
    private Long templateId;// 病历模板id

    /**
     * The is prefix follows the JavaBeans convention for boolean properties, so bean-based tools
     * see this property as opinionEnable.
     */
    public boolean isOpinionEnable() {
        return opinionEnable;
    }

    public void setOpinionEnable(boolean opinionEnable) {
        this.opinionEnable = opinionEnable;
    }

    public int getFreeQuesSum() {
        return freeQuesSum;
    }

    public void setFreeQuesSum(int freeQuesSum) {
        this.freeQuesSum = freeQuesSum;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getBusyReminder() {
        return busyReminder;
    }

    public void setBusyReminder(String busyReminder) {
        this.busyReminder = busyReminder;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
