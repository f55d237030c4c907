package com.wellebex.netbus.a1.response.referral;

/**
 * Description: 转诊首页banner (an item of ReferralEntryRes.prBanners)
 */

public class ReferralBannerRes {

    /*
     * adPic	banner图片地址	String
     **/

    public String adPic;

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

}
