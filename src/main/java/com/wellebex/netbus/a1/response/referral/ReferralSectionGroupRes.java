/*
 * Holds a department group (id, name and its ReferralSectionRes list) and parcels it. Each section
 * is nested through writeTypedList and rebuilt through ReferralSectionRes.CREATOR.
 * ReferralSectionTypeRes keeps lists of these groups.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

import java.util.List;

/**
 * Description: 科室分组结果
 */

public class ReferralSectionGroupRes implements Parcelable {

    private Long groupId;
    private String groupName;
    private List<ReferralSectionRes> sections;

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{3901, 3902});
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ReferralSectionRes> getSections() {
        return sections;
    }

    public void setSections(List<ReferralSectionRes> sections) {
        this.sections = sections;
    }

    public static Creator<ReferralSectionGroupRes> CREATOR = new Creator<ReferralSectionGroupRes>() {
        @Override
        public ReferralSectionGroupRes createFromParcel(Parcel source) {
            return new ReferralSectionGroupRes(source);
        }

        @Override
        public ReferralSectionGroupRes[] newArray(int size) {
            return new ReferralSectionGroupRes[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, list; the Parcel constructor below reads the same sequence.
        dest.writeValue(groupId);
        dest.writeString(groupName);
        // A null list is written as -1 and read back as null, and an empty list stays empty.
        dest.writeTypedList(sections);
    }

    public ReferralSectionGroupRes() {

    }

    protected ReferralSectionGroupRes(Parcel in) {
        groupId = (Long) in.readValue(Long.class.getClassLoader());
        groupName = in.readString();
        // Elements are rebuilt through ReferralSectionRes.CREATOR, so that class's write and read
        // orders must agree with each other for this list to decode.
        sections = in.createTypedArrayList(ReferralSectionRes.CREATOR);
    }
}
