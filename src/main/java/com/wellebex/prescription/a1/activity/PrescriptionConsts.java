/*
 * Aliases PrescriptionContants values so this package and the usage screen use one key and one
 * pair of codes.
 */
package com.wellebex.prescription.a1.activity;

import com.wellebex.prescription.a1.contants.PrescriptionContants;

/**
 * 用法编辑页的参数键与请求/结果码(与用法页 PrescriptionUsageActivity 的一致)
 */
class PrescriptionConsts {

    /** 要编辑用法的药品 */
    static final String MONITOR_INFO_DRUG = PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG;

    /**
     * Request code for opening the usage screen; the result must come back with
     * PRESCRIPTION_EDIT_USAGE_OK.
     */
    static final int PRESCRIPTION_EDIT_USAGE = PrescriptionContants.REQUEST_CODE_PRESCRIPTION_USAGE;

    static final int PRESCRIPTION_EDIT_USAGE_OK = PrescriptionContants.RESULT_CODE_PRESCRIPTION_USAGE;
}
