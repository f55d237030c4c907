/*
 * Holds a doctor's ID, hospital ID and two QR-related strings, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the four fields
 * in the same order. The two Long IDs go through writeValue/readValue so that a null ID survives
 * the round trip.
 */
package com.wellebex.netbus.a1.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生二维码
 *
 */

public class DocQrCodeRes implements Parcelable {

    private Long docId;

    private Long hosId;

    private String qrFriending;

    private String qrCodeContent;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getQrFriending() {
        return qrFriending;
    }

    public void setQrFriending(String qrFriending) {
        this.qrFriending = qrFriending;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public DocQrCodeRes() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later field into the wrong slot.
     */
    protected DocQrCodeRes(Parcel in) {
        docId = (Long) in.readValue(Long.class.getClassLoader());
        hosId = (Long) in.readValue(Long.class.getClassLoader());
        qrFriending = in.readString();
        qrCodeContent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null Long is written and read back as
        // null instead of failing.
        dest.writeValue(docId);
        dest.writeValue(hosId);
        dest.writeString(qrFriending);
        dest.writeString(qrCodeContent);
    }

    /**
     * Android reads this static field to rebuild instances from a Parcel and to allocate arrays of
     * them.
     */
    public static Creator<DocQrCodeRes> CREATOR = new Creator<DocQrCodeRes>() {
        @Override
        public DocQrCodeRes createFromParcel(Parcel in) {
            return new DocQrCodeRes(in);
        }

        @Override
        public DocQrCodeRes[] newArray(int size) {
            return new DocQrCodeRes[size];
        }
    };
}
