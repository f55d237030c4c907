package com.wellebex.referral.a1.activity;

/**
 * 转诊选择页面之间传递数据的键（其余键见 BundleDataContants）
 */
public class Constant {
    /** 选中的医院（ArrayList&lt;ReferralTransfer&gt;） */
    public static final String INTENT_REFERRAL_TRANSFER_LIST = "referralTransferList";
    /** 医生简介全文 */
    public static final String INTENT_DOC_INTRODUCTION = "docIntroduction";
}
