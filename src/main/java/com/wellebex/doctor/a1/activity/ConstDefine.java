package com.wellebex.doctor.a1.activity;

/**
 * 页面间传递参数的键
 */
class ConstDefine {

    /** 咨询订单id */
    static final String KEY_CONSULTATING_ID = "consultatingId";

    /** 订单状态（首页导航以其 consType 交来，如 WAIT_CHECK） */
    static final String KEY_CONS_STATUS = "consType";

    /** 页面标题（首页导航交来其标题） */
    static final String KEY_TITLE = "moduleTitle";

    /** 查询数据类型（询证1，复诊2） */
    static final String KEY_PRESCRIPTION_TYPE = "prescriptionType";

    /** 点评 */
    static final String KEY_DOCTOR_COMMENT = "doctorComment";
}
