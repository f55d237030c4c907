/*
 * Callback delivering the doctor picked from a referral doctor list.
 */
package com.wellebex.referral.a1.listener;

import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

/**
 * Description: 选择医生回调
 */
public interface ReferralDocInterface {
    void onSelectDoc(ReferralDocRes docRes);
}
