package com.wellebex.doctor.a1.activity;

/**
 * 本地保存的键
 */
class ProgramSharedPreference {

    /** 驳回原因草稿 */
    static final String CONSULTING_CHECK_FAIL_CONTENT = "consultingCheckFailContent";
}
