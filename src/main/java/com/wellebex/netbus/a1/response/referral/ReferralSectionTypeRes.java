/*
 * Pairs a department type value with the list of ReferralSectionGroupRes groups under it, as a
 * plain holder without parcel support.
 */
package com.wellebex.netbus.a1.response.referral;

import java.util.List;

/**
 * Description: 科室分组结果
 */

public class ReferralSectionTypeRes {

    /**
     * Boxed, so an absent type stays null.
     */
    private Integer sectType;
    private List<ReferralSectionGroupRes> sectionGroups;

    public Integer getSectType() {
        return sectType;
    }

    public void setSectType(Integer sectType) {
        this.sectType = sectType;
    }

    public List<ReferralSectionGroupRes> getSectionGroups() {
        return sectionGroups;
    }

    public void setSectionGroups(List<ReferralSectionGroupRes> sectionGroups) {
        this.sectionGroups = sectionGroups;
    }
}
