/*
 * Callback for taps on the three parts of a referral target row, each given the same transfer
 * object.
 */
package com.wellebex.referral.a1.listener;

import com.wellebex.netbus.a1.response.referral.ReferralTransfer;

/**
 * Description: 转诊目标行的点击回调：医院 / 科室 / 医生
 */
public interface IReferralSelectListener {
    void onClickFirstLayout(ReferralTransfer transfer);

    void onClickSecondLayout(ReferralTransfer transfer);

    void onClickThirdLayout(ReferralTransfer transfer);
}
