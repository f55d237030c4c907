/*
 * Holds one named group with a member count and its list of ReferralAreaGroupRes entries, and
 * flattens the whole tree into a Parcel. writeTypedList hands each element to that element's own
 * writeToParcel. The Parcel constructor rebuilds the elements through
 * ReferralAreaGroupRes.CREATOR. The nested type must therefore stay Parcelable and keep its own
 * write and read steps in step.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

import java.util.List;

/**
 * Description: 返回地区分组医院结果
 */

public class ReferralHosGroupRes implements Parcelable {

    /*
     * group_id	分组ID	Long
     * group_name	分组名称	String
     * member_count	成员数	Integer
     * area_groups	组内成员	List<ReferralAreaGroupRes>
     **/

    private Long groupId;
    private String groupName;
    private Integer memberCount;
    private List<ReferralAreaGroupRes> areaGroups;

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{5709, 5710});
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

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public List<ReferralAreaGroupRes> getAreaGroups() {
        return areaGroups;
    }

    public void setAreaGroups(List<ReferralAreaGroupRes> areaGroups) {
        this.areaGroups = areaGroups;
    }

    public static Creator<ReferralHosGroupRes> CREATOR = new Creator<ReferralHosGroupRes>() {
        @Override
        public ReferralHosGroupRes createFromParcel(Parcel source) {
            return new ReferralHosGroupRes(source);
        }

        @Override
        public ReferralHosGroupRes[] newArray(int size) {
            return new ReferralHosGroupRes[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, count, list; the Parcel constructor reads in the same order, so both
        // sides change together.
        dest.writeValue(groupId);
        dest.writeString(groupName);
        dest.writeValue(memberCount);
        // A null list is written as a length marker of -1 and comes back from createTypedArrayList
        // as null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(areaGroups);
    }


    public ReferralHosGroupRes() {

    }

    protected ReferralHosGroupRes(Parcel in) {
        groupId = (Long) in.readValue(Long.class.getClassLoader());
        groupName = in.readString();
        memberCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each element is rebuilt through the nested CREATOR into a new ArrayList, so the list
        // read back is not the instance that was written.
        areaGroups = in.createTypedArrayList(ReferralAreaGroupRes.CREATOR);
    }
}
