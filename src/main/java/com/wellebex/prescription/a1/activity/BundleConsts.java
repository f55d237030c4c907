package com.wellebex.prescription.a1.activity;

/**
 * Intent 中子 Bundle 的键
 */
class BundleConsts {

    static final String CHILDREN_DATE = "childrenDate";
}
