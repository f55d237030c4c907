/*
 * Plain holder for a referral entry response: two boxed unread counters and a list of banner
 * items, with no parcel support, unlike most sibling types.
 */
package com.wellebex.netbus.a1.response.referral;

import java.util.List;

/**
 * Description: 包含转诊回诊未读数量
 */

public class ReferralEntryRes {


    /*
     * to_count_new	转诊未读数量	Integer
     * ti_count_new	回诊未读数量	Integer
     * prBanners	转诊首页banner集合	List<PrBanner>
     **/

    private Integer toCountNew;
    /**
     * Boxed Integer, so an absent count is null rather than 0, and unboxing it without a check
     * throws NullPointerException.
     */
    private Integer tiCountNew;
    private List<ReferralBannerRes> prBanners;

    public Integer getToCountNew() {
        return toCountNew;
    }

    public void setToCountNew(Integer toCountNew) {
        this.toCountNew = toCountNew;
    }

    public Integer getTiCountNew() {
        return tiCountNew;
    }

    public void setTiCountNew(Integer tiCountNew) {
        this.tiCountNew = tiCountNew;
    }

    public List<ReferralBannerRes> getPrBanners() {
        return prBanners;
    }

    public void setPrBanners(List<ReferralBannerRes> prBanners) {
        this.prBanners = prBanners;
    }

}
