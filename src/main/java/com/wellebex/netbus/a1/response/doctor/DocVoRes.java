/*
 * Carries a doctor's profile: identity, title, level, specialty, two department ID/name pairs,
 * hospital, a consultation count, a rating string, a fee and a waiting count, plus a local
 * selection flag. It implements Parcelable so it can be put into Intents or Bundles. writeToParcel
 * writes seventeen fields and the Parcel constructor reads them back in the same order. Nullable
 * numbers go through writeValue/readValue, which record each value's type, strings use
 * writeString/readString, and the selection flag is packed into a single byte.
 */
package com.wellebex.netbus.a1.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生VO返回类
 *
 */
public class DocVoRes implements Parcelable {

    private Long docId;

    private String docName;//医生姓名

    private String headPhoto;

    private String titleShown;//职称：主任医师

    private String mediLevelName;//医生等级:三甲医院

    private String goodAt;//专长

    private Long conSectId2;//医生主要科室ID

    private String conSectName2;//医生主要科室名称

    private Long sectId;//医生普职科室ID

    private String sectName;//医生普职科室名称

    private Long hosId;//所属医院ID

    private String hosName;//所属医院名称

    private Integer conCount;//累积接诊

    private String conStar;//好评率

    private Double conFee;//接诊费

    private Integer oltCount;//待接诊人数

    /**
     * Primitive boolean, so it is false after the no-arg constructor; it travels as the last byte
     * of the parcel.
     */
    private boolean isChecked;//是否为选中医生，默认为false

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

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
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

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public Long getConSectId2() {
        return conSectId2;
    }

    public void setConSectId2(Long conSectId2) {
        this.conSectId2 = conSectId2;
    }

    public String getConSectName2() {
        return conSectName2;
    }

    public void setConSectName2(String conSectName2) {
        this.conSectName2 = conSectName2;
    }

    public Integer getConCount() {
        return conCount;
    }

    public void setConCount(Integer conCount) {
        this.conCount = conCount;
    }

    public String getConStar() {
        return conStar;
    }

    public void setConStar(String conStar) {
        this.conStar = conStar;
    }

    public Double getConFee() {
        return conFee;
    }

    public void setConFee(Double conFee) {
        this.conFee = conFee;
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

    public Integer getOltCount() {
        return oltCount;
    }

    public void setOltCount(Integer oltCount) {
        this.oltCount = oltCount;
    }

    public DocVoRes() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel. A new field has to be
     * added to both methods at the same position, or every later field is read from the wrong
     * slot.
     */
    protected DocVoRes(Parcel in) {
        docId = (Long) in.readValue(Long.class.getClassLoader());
        docName = in.readString();
        headPhoto = in.readString();
        titleShown = in.readString();
        mediLevelName = in.readString();
        goodAt = in.readString();
        conSectId2 = (Long) in.readValue(Long.class.getClassLoader());
        conSectName2 = in.readString();
        sectId = (Long) in.readValue(Long.class.getClassLoader());
        sectName = in.readString();
        hosId = (Long) in.readValue(Long.class.getClassLoader());
        hosName = in.readString();
        // Counts and the fee use readValue with a cast, so a null written upstream comes back as
        // null instead of a default number.
        conCount = (Integer) in.readValue(Integer.class.getClassLoader());
        conStar = in.readString();
        conFee = (Double) in.readValue(Double.class.getClassLoader());
        oltCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only ever writes 0x01 or 0x00.
        isChecked = in.readByte() != 0x00;
    }

    /**
     * The selection flag is included in both parcel methods, so a value set here survives passing
     * the object through a Parcel.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(docId);
        dest.writeString(docName);
        dest.writeString(headPhoto);
        dest.writeString(titleShown);
        dest.writeString(mediLevelName);
        dest.writeString(goodAt);
        dest.writeValue(conSectId2);
        dest.writeString(conSectName2);
        dest.writeValue(sectId);
        dest.writeString(sectName);
        dest.writeValue(hosId);
        dest.writeString(hosName);
        dest.writeValue(conCount);
        dest.writeString(conStar);
        dest.writeValue(conFee);
        dest.writeValue(oltCount);
        // Written as one byte, 1 for true and 0 for false, which matches the != 0x00 test on read.
        dest.writeByte((byte) (isChecked ? 0x01 : 0x00));
    }

    /**
     * Android reads this static field to rebuild DocVoRes instances from a Parcel and to allocate
     * arrays of them.
     */
    public static Creator<DocVoRes> CREATOR = new Creator<DocVoRes>() {
        @Override
        public DocVoRes createFromParcel(Parcel in) {
            return new DocVoRes(in);
        }

        @Override
        public DocVoRes[] newArray(int size) {
            return new DocVoRes[size];
        }
    };
}
