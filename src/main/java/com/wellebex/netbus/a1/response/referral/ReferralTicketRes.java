/*
 * Holds a resource type and URL plus four boxed ids and parcels them. Every field is nullable and
 * crosses the parcel through writeValue/readValue or writeString/readString, both of which keep
 * nulls.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Description: 转诊、回诊票详情
 */

public class ReferralTicketRes implements Parcelable {

    /**
     * Kept as a boxed Integer; no value of it is interpreted anywhere in this class.
     */
    private Integer resType;
    private String resUrl;
    private Long rtrId;
    private Long rtId;
    private Long ctrId;
    private Long ctId;

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{8283, 8284});
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public Long getRtrId() {
        return rtrId;
    }

    public void setRtrId(Long rtrId) {
        this.rtrId = rtrId;
    }

    public Long getRtId() {
        return rtId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public Long getCtId() {
        return ctId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public static Creator<ReferralTicketRes> CREATOR = new Creator<ReferralTicketRes>() {
        @Override
        public ReferralTicketRes createFromParcel(Parcel source) {
            return new ReferralTicketRes(source);
        }

        @Override
        public ReferralTicketRes[] newArray(int size) {
            return new ReferralTicketRes[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Write order is resType, resUrl, rtrId, rtId, ctrId, ctId. The four ids are all Long, so
     * swapping two of them on one side only, writer or reader, would silently exchange their
     * values instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resType);
        dest.writeString(resUrl);
        dest.writeValue(rtrId);
        dest.writeValue(rtId);
        dest.writeValue(ctrId);
        dest.writeValue(ctId);
    }

    public ReferralTicketRes() {

    }

    protected ReferralTicketRes(Parcel in) {
        // Reads must follow writeToParcel's sequence exactly.
        resType = (Integer) in.readValue(Integer.class.getClassLoader());
        resUrl = in.readString();
        rtrId = (Long) in.readValue(Long.class.getClassLoader());
        rtId = (Long) in.readValue(Long.class.getClassLoader());
        ctrId = (Long) in.readValue(Long.class.getClassLoader());
        ctId = (Long) in.readValue(Long.class.getClassLoader());
    }

}
