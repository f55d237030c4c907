/*
 * Callback delivering a chosen date as year, month, day and half-day strings.
 */
package com.wellebex.referral.a1.listener;

/**
 * Description: 转诊日期（含上午/下午）选择回调
 */
public interface IReferralDateListener {
    void onDateSelectResult(String yearStr, String monthStr, String dayOfMonth, String evening);
}
