package com.wellebex.referral.a1.activity;

import com.wellebex.bridge.contants.BundleDataContants;

/**
 * 转诊选择页面的来源与科室类型
 */
public class ReferralDataUtil {
    /** 未指定来源/类型 */
    public static final int TYPE_NORMAL = 0;
    /** 科室类型：专家 */
    public static final int TYPE_EXPERT = 1;
    /** 科室类型：专家会诊 */
    public static final int TYPE_EXPERT_GROUP = 2;

    /** 来源：发起转诊 */
    public static final int TO_REFERRAL = BundleDataContants.SOURCE_FROM_REFERRAL_INITIATE;
    /** 来源：发起聊天 */
    public static final int TO_CHAT = 2;
    /** 来源：修改已选医生 */
    public static final int TO_MODIFY = 3;
}
