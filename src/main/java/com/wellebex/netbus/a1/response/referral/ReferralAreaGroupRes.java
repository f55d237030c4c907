/*
 * Groups a list of hospitals under one area name and makes the group Parcelable, so it can be
 * passed in Android Intents and Bundles. writeToParcel writes the name and then the list. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, and
 * ReferralHosRes.CREATOR rebuilds each hospital.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

import java.util.List;

public class ReferralAreaGroupRes implements Parcelable {
    private String areaName;
    private List<ReferralHosRes> hospitals;

    // Registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{7654, 7655});
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<ReferralHosRes> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<ReferralHosRes> hospitals) {
        this.hospitals = hospitals;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.areaName);
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // a missing list comes back as null rather than as an empty list.
        dest.writeTypedList(this.hospitals);
    }

    public ReferralAreaGroupRes() {
    }

    protected ReferralAreaGroupRes(Parcel in) {
        this.areaName = in.readString();
        this.hospitals = in.createTypedArrayList(ReferralHosRes.CREATOR);
    }

    public static Creator<ReferralAreaGroupRes> CREATOR = new Creator<ReferralAreaGroupRes>() {
        static {
            fixHelper.fixfunc(new int[]{8890, 8891, 8892, 8893});
        }

        @Override
        public ReferralAreaGroupRes createFromParcel(Parcel source){
            return new ReferralAreaGroupRes(source);
        }

        @Override
        public ReferralAreaGroupRes[] newArray(int size){
            return new ReferralAreaGroupRes[size];
        }
    };
}
