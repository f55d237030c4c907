/*
 * Section-tick callback; the selection fragment implements it and forwards it to its host.
 */
package com.wellebex.referral.a1.listener;

import com.wellebex.referral.a1.entity.ReferralSectionEntity;

/**
 * Description: 会诊科室选择回调
 */
public interface IConsultSectionListener {
    void onConsultSectionSelect(ReferralSectionEntity referralSectionEntity);
}
