package com.wellebex.prescription.a1.activity;

/**
 * 页面间传递参数的键
 */
class HsActivityConsts {

    /** 选中的药品(返回给药品订单) */
    static final String PRESCRIPTION_ADD_DRUGS_TO_CONS = "addDrugsToCons";

    /** 药品详情 */
    static final String PRESCRIPTION_DRUG_DETAILS = "drugDetails";

    /** 选药后是否进入用法页 */
    static final String PRESCRIPTION_ADD_DRUG_WITH_USAGE = "addDrugWithUsage";
}
