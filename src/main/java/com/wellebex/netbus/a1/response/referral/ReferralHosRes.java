/*
 * Holds a hospital id and name plus a selection flag, and parcels all three so a chosen hospital
 * can pass between screens. ReferralTransfer.sendReferral reads the id and name from an instance
 * to seed a new transfer.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Description: 医院返回结果
 */

public class ReferralHosRes implements Parcelable {

    /*
     * hos_id	医院ID	Long
     * hos_name	医院名称	String
     **/

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{7452, 7453, 7454, 7455, 7456, 7457, 7458, 7459});
    }

    public ReferralHosRes() {

    }

    /**
     * Leaves checked at its default false; the three-argument form sets it at construction.
     */
    public ReferralHosRes(Long hosId, String hosName) {
        this.hosId = hosId;
        this.hosName = hosName;
    }

    public ReferralHosRes(Long hosId, String hosName, boolean checked) {
        this.hosId = hosId;
        this.hosName = hosName;
        this.checked = checked;
    }

    /**
     * Selection state for list UI, written into the parcel after id and name.
     */
    protected boolean checked;

    protected Long hosId;
    protected String hosName;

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

    public static Creator<ReferralHosRes> CREATOR = new Creator<ReferralHosRes>() {
        @Override
        public ReferralHosRes createFromParcel(Parcel source) {
            return new ReferralHosRes(source);
        }

        @Override
        public ReferralHosRes[] newArray(int size) {
            return new ReferralHosRes[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Order is id, name, checked; the Parcel constructor at the end of the class must read them
     * back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hosId);
        dest.writeString(hosName);
        dest.writeValue(checked);
    }

    public boolean isChecked(){
        return checked;
    }

    public void setChecked(boolean checked){
        this.checked = checked;
    }

    protected ReferralHosRes(Parcel in) {
        hosId = (Long) in.readValue(Long.class.getClassLoader());
        hosName = in.readString();
        // checked was written boxed from a primitive, so readValue returns a non-null Boolean and
        // the unboxing cast cannot meet null.
        checked = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

}
