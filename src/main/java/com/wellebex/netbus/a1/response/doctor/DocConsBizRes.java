/*
 * Describes one consultation service a doctor can offer: type, price, accumulated income, sign-up
 * status with activation and cancellation times, and two introduction links. It implements
 * Parcelable, so it can pass between Android components. writeToParcel writes the fields in a
 * fixed order, the protected Parcel constructor reads them back in that same order, and CREATOR
 * calls that constructor. Adding or reordering a field means changing both methods together.
 */
package com.wellebex.netbus.a1.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生会诊信息实体类
 */
public class DocConsBizRes implements Parcelable {
    /**
     * Android finds this static by name to rebuild instances; its createFromParcel calls the
     * protected Parcel constructor and newArray allocates a typed array.
     */
    public static Parcelable.Creator<DocConsBizRes> CREATOR;

    static {
        // This object only supplies the Parcelable.Creator
        // instance.
        CREATOR = new DocConsBizRes$1();
    }

    /**
     * 医生id
     */
    private String docId32;
    /**
     * 会诊类型
     */
    private String consType;
    /**
     * 会诊价格
     */
    private Double consPrice;
    /**
     * 累计收入
     */
    private Double totalIncome;
    /**
     * 签约状态
     */
    private String dcbStatus;
    /**
     * 签约时间
     */
    private String activateTime;
    /**
     * 取消签约时间
     */
    private String inactivateTime;

    /**
     * 医生可见的介绍
     */
    private String introductionUrl;

    /**
     * 点击开通按钮能看到的介绍
     */
    private String openIntrUrl;
    public String getDocId32() {
        return docId32;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    public String getConsType() {
        return consType;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    /**
     * Price is a nullable Double; readValue and writeValue let null pass through a Parcel intact.
     */
    public Double getConsPrice() {
        return consPrice;
    }

    public void setConsPrice(Double consPrice) {
        this.consPrice = consPrice;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public String getInactivateTime() {
        return inactivateTime;
    }

    public void setInactivateTime(String inactivateTime) {
        this.inactivateTime = inactivateTime;
    }

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    public String getOpenIntrUrl() {
        return openIntrUrl;
    }

    public void setOpenIntrUrl(String openIntrUrl) {
        this.openIntrUrl = openIntrUrl;
    }
    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one, which
     * callers and mappers that build the object empty rely on.
     */
    public DocConsBizRes() {
    }

    /**
     * Reads the nine fields back in the exact order writeToParcel wrote them; reading one out of
     * order shifts every later field to the wrong value or type.
     */
    protected DocConsBizRes(Parcel in) {
        docId32 = in.readString();
        consType = in.readString();
        // readValue is used instead of readDouble because it reads the type tag written by
        // writeValue, so a null price comes back as null rather than 0.0.
        consPrice = (Double) in.readValue(Double.class.getClassLoader());
        totalIncome = (Double) in.readValue(Double.class.getClassLoader());
        dcbStatus = in.readString();
        activateTime = in.readString();
        inactivateTime = in.readString();
        introductionUrl = in.readString();
        openIntrUrl = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; every field is always written the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor reads
        dest.writeString(docId32);
        dest.writeString(consType);
        // writeValue records a type marker before the value, which lets a null Double be written;
        // writeDouble could not accept null.
        dest.writeValue(consPrice);
        dest.writeValue(totalIncome);
        dest.writeString(dcbStatus);
        dest.writeString(activateTime);
        dest.writeString(inactivateTime);
        dest.writeString(introductionUrl);
        dest.writeString(openIntrUrl);
    }
}
