package com.wellebex.doctor.a1.activity;

/**
 * 列表分页设置
 */
class SystemConfig {

    /** 每页记录数(与 wellebex_default_page_size 相同) */
    static final int DEFAULT_PAGE_SIZE = 20;
}
