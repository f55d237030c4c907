/*
 * Describes one doctor taking part in a group consultation, with a name, a photo reference and a
 * creator flag. It is packaged as a Parcelable so it can move between Android components. The
 * Parcel constructor and writeToParcel must handle the three strings in the same order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生信息
 */

public class ConsDocRes implements Parcelable {
    
    /**
     * docName : 请求专家的名称
     * headPhoto : ydjkimg_20170316155224.jpg	请求专家的头像
     * creatorFlag : 1      标志是否为会诊发起者：0 – 参与者
     */
    
    private String docName;
    private String headPhoto;
    /**
     * A String, so any check against it compares text, not numbers.
     */
    private String creatorFlag;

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

    public String getCreatorFlag() {
        return creatorFlag;
    }

    public void setCreatorFlag(String creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public ConsDocRes() {
    }

    /**
     * writeString and readString carry null too, so an unset field comes back null rather than
     * empty.
     */
    protected ConsDocRes(Parcel in) {
        docName = in.readString();
        headPhoto = in.readString();
        creatorFlag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docName);
        dest.writeString(headPhoto);
        dest.writeString(creatorFlag);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<ConsDocRes> CREATOR = new Parcelable.Creator<ConsDocRes>() {
        @Override
        public ConsDocRes createFromParcel(Parcel in) {
            return new ConsDocRes(in);
        }

        @Override
        public ConsDocRes[] newArray(int size) {
            return new ConsDocRes[size];
        }
    };
}
