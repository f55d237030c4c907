/*
 * Holds one department entry (id, name and a doctor count) and parcels it so it can be nested in
 * ReferralSectionGroupRes lists. All three fields are boxed or String and go through
 * writeValue/readValue or writeString/readString, so nulls survive the round trip.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

/**
 * Description: 科室返回结果
 */

public class ReferralSectionRes implements Parcelable {

    /*
     * sect_id	科室ID	Long
     * sect_name	科室名称	String
     **/

    private Long sectId;
    private String sectName;
    /**
     * Not listed in the field comment above, but parceled like the others, after the name.
     */
    private Integer prDocCount;

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{6386, 6387});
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

    public Integer getPrDocCount() {
        return prDocCount;
    }

    public void setPrDocCount(Integer prDocCount) {
        this.prDocCount = prDocCount;
    }

    public static Creator<ReferralSectionRes> CREATOR = new Creator<ReferralSectionRes>() {
        @Override
        public ReferralSectionRes createFromParcel(Parcel source) {
            return new ReferralSectionRes(source);
        }

        @Override
        public ReferralSectionRes[] newArray(int size) {
            return new ReferralSectionRes[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is id, name, count; the Parcel constructor at the end of the class mirrors
        // it.
        dest.writeValue(sectId);
        dest.writeString(sectName);
        dest.writeValue(prDocCount);
    }

    public ReferralSectionRes() {

    }

    protected ReferralSectionRes(Parcel in) {
        sectId = (Long) in.readValue(Long.class.getClassLoader());
        sectName = in.readString();
        // readValue returns null when null was written, so an absent count stays null instead of
        // becoming 0.
        prDocCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
