/*
 * Holds a referral record's numeric id, its number string, and its creation and expiry times as
 * strings, and is Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor handle the four fields in one fixed order, and CREATOR calls that
 * constructor.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class ReferralCreateRes implements Parcelable {
    private Long rtId;
    private String rtNo;
    private String createTime;
    private String expireTime;

    // Registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{12276, 12277});
    }

    public ReferralCreateRes() {
    }

    public Long getRtId() {
        return rtId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public String getRtNo() {
        return rtNo;
    }

    public void setRtNo(String rtNo) {
        this.rtNo = rtNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rtId goes through writeValue rather than writeLong because it is a boxed Long that may
        // be null; writeValue records a type tag, so a null comes back as null and a value comes
        // back as a Long.
        dest.writeValue(this.rtId);
        dest.writeString(this.rtNo);
        dest.writeString(this.createTime);
        dest.writeString(this.expireTime);
    }

    protected ReferralCreateRes(Parcel in) {
        this.rtId = (Long) in.readValue(Long.class.getClassLoader());
        // Reads must follow the write order exactly: swapping two writeString calls would silently
        // exchange rtNo, createTime and expireTime without raising any error.
        this.rtNo = in.readString();
        this.createTime = in.readString();
        this.expireTime = in.readString();
    }

    public static Creator<ReferralCreateRes> CREATOR = new Creator<ReferralCreateRes>() {
        static {
            fixHelper.fixfunc(new int[]{7891, 7892, 7893, 7894});
        }

        @Override
        public ReferralCreateRes createFromParcel(Parcel source){
            return new ReferralCreateRes(source);
        }

        @Override
        public ReferralCreateRes[] newArray(int size){
            return new ReferralCreateRes[size];
        }
    };
}
