/*
 * Holds one selectable doctor as a Parcelable for passing between Android components: hospital,
 * section and doctor ids and names, a fee, level fields and a photo. The three ids and the fee are
 * boxed Long and Double values sent with writeValue, which tags each value with its type and keeps
 * null, while the text fields use writeString. writeToParcel and the Parcel constructor walk all
 * ten fields in one order, and that order is the only thing tying each read to its write.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开单医生选择
 */

public class ConsTktRequestVO implements Parcelable {


    /**
     * hosId : 0	医院ID
     * hosName : 医院名称
     * sectId : 4304	科室ID
     * sectName : 儿科病房	科室名称
     * docId : 43653	医生ID
     * docName : 医生名称
     * conFee : 170	探视费价格
     * medelLevel : false	医生的医学排名
     * mediLevelName : 主任医师	医生的医学级别
     * headPhoto : 	头像URL
     */

    private Long hosId;
    private String hosName;
    private Long sectId;
    private String sectName;
    private Long docId;
    private String docName;
    /**
     * Boxed so an unknown fee stays null instead of defaulting to 0.0.
     */
    private Double conFee;
    /**
     * Kept as text; nothing here converts it to a boolean or a number.
     */
    private String medelLevel;
    private String mediLevelName;
    private String headPhoto;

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

    public Double getConFee() {
        return conFee;
    }

    public void setConFee(Double conFee) {
        this.conFee = conFee;
    }

    public String getMedelLevel() {
        return medelLevel;
    }

    public void setMedelLevel(String medelLevel) {
        this.medelLevel = medelLevel;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public ConsTktRequestVO() {
    }

    /**
     * Worked case: the write order is hosId, hosName, sectId, sectName and so on. If sectName were
     * written before sectId but this order were left alone, readValue would return the String and
     * the Long cast would throw ClassCastException. For two adjacent strings, such as docName and
     * medelLevel, the values would silently swap instead.
     */
    protected ConsTktRequestVO(Parcel in) {
        hosId = (Long) in.readValue(Long.class.getClassLoader());
        hosName = in.readString();
        sectId = (Long) in.readValue(Long.class.getClassLoader());
        sectName = in.readString();
        docId = (Long) in.readValue(Long.class.getClassLoader());
        docName = in.readString();
        conFee = (Double) in.readValue(Double.class.getClassLoader());
        medelLevel = in.readString();
        mediLevelName = in.readString();
        headPhoto = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be inserted at the same position here and in the Parcel constructor;
        // appending it at the end of both keeps the existing positions intact.
        dest.writeValue(hosId);
        dest.writeString(hosName);
        dest.writeValue(sectId);
        dest.writeString(sectName);
        dest.writeValue(docId);
        dest.writeString(docName);
        dest.writeValue(conFee);
        dest.writeString(medelLevel);
        dest.writeString(mediLevelName);
        dest.writeString(headPhoto);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<ConsTktRequestVO> CREATOR = new Parcelable.Creator<ConsTktRequestVO>() {
        @Override
        public ConsTktRequestVO createFromParcel(Parcel in) {
            return new ConsTktRequestVO(in);
        }

        @Override
        public ConsTktRequestVO[] newArray(int size) {
            return new ConsTktRequestVO[size];
        }
    };
}
