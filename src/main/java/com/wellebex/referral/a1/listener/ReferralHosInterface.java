/*
 * Callback that ReferralHosFragment calls on its host after a hospital's checked flag flips.
 */
package com.wellebex.referral.a1.listener;

import com.wellebex.netbus.a1.response.referral.ReferralHosRes;

/**
 * Description: 选择医院回调
 */
public interface ReferralHosInterface {
    void onSelectHos(ReferralHosRes hos);
}
