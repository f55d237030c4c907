/*
 * Holds a doctor's detailed profile: ids, names, photos, hospital and department ids and names,
 * skills, titles, resume, QR content and skill labels. It implements Parcelable so it can be
 * handed between Android components. writeToParcel writes the fifteen fields in a fixed order, the
 * protected Parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor. Any field added, removed or moved must change both methods in step, or every later
 * field is read wrongly.
 */
package com.wellebex.netbus.a1.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生信息返回实体类
 */
public class DocDetailInfoRes implements Parcelable {
    /**
     * Android looks up this static by name; it must be set before any instance is read from a
     * Parcel.
     */
    public static Parcelable.Creator<DocDetailInfoRes> CREATOR;

    static {
        // Set in the static initialiser, so it exists once the class has loaded; its
        // createFromParcel delegates to the protected Parcel constructor.
        CREATOR = new DocDetailInfoRes$1();
    }

    /**
     * 医生id
     */
    private String docId32;
    /**
     * 认证状态
     */
    private String licenseStatus;
    /**
     * 姓名
     */
    private String docName;

    /**
     * 头像
     */
    private String headPhoto;

    /**
     * 背景图
     */
    private String bodyPhoto;

    /**
     * 医院Id
     */
    private Long hosId;
    /**
     * 医院
     */
    private String hosName;

    /**
     * 科室id
     */
    private Long sectId;
    /**
     * 科室
     */
    private String sectName;


    /**
     * 擅长
     */
    private String goodAt;

    /**
     * 职称名称
     */
    private String titleShown;

    /**
     * 职称
     */
    private String mediLevelName;

    /**
     * 个人简介
     */
    private String resume;

    /**
     * 二维码内容
     */
    private String qrCodeContent;

    /**
     * 擅长标签
     */
    private String goodAtLabels;

    /**
     * Kept because the Parcel constructor would otherwise leave the class with no no-argument
     * constructor.
     */
    public DocDetailInfoRes() {
    }

    public String getDocId32() {
        return docId32;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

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

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getBodyPhoto() {
        return bodyPhoto;
    }

    public void setBodyPhoto(String bodyPhoto) {
        this.bodyPhoto = bodyPhoto;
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

    public Long getSectId() {
        return sectId;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getTitleShown() {
        return titleShown;
    }

    public void setTitleShown(String titleShown) {
        this.titleShown = titleShown;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public String getGoodAtLabels() {
        return goodAtLabels;
    }

    public void setGoodAtLabels(String goodAtLabels) {
        this.goodAtLabels = goodAtLabels;
    }

    /**
     * Each read mirrors one write in writeToParcel; for example hosId is the sixth value written
     * and the sixth read.
     */
    protected DocDetailInfoRes(Parcel in) {
        docId32 = in.readString();
        licenseStatus = in.readString();
        docName = in.readString();
        headPhoto = in.readString();
        bodyPhoto = in.readString();
        // readValue with Long's class loader returns the Long or null exactly as written by
        // writeValue, so a missing hospital id stays null and does not become 0.
        hosId = (Long) in.readValue(Long.class.getClassLoader());
        hosName = in.readString();
        sectId = (Long) in.readValue(Long.class.getClassLoader());
        sectName = in.readString();
        goodAt = in.readString();
        titleShown = in.readString();
        mediLevelName = in.readString();
        resume = in.readString();
        qrCodeContent = in.readString();
        goodAtLabels = in.readString();
    }

    /**
     * Returns 0 as no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; all fields are always written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads
        dest.writeString(docId32);
        dest.writeString(licenseStatus);
        dest.writeString(docName);
        dest.writeString(headPhoto);
        dest.writeString(bodyPhoto);
        // writeValue, not writeLong, is used so that a null hosId can be written; writeLong takes
        // a primitive and would fail when unboxing null.
        dest.writeValue(hosId);
        dest.writeString(hosName);
        dest.writeValue(sectId);
        dest.writeString(sectName);
        dest.writeString(goodAt);
        dest.writeString(titleShown);
        dest.writeString(mediLevelName);
        dest.writeString(resume);
        dest.writeString(qrCodeContent);
        // goodAtLabels is the last value written and must stay the last read in the Parcel
        // constructor.
        dest.writeString(goodAtLabels);
    }
}
