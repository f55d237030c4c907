package com.wellebex.referral.a1.viewholder;

/**
 * Description: 会诊/转诊列表行用到的常量文字
 */
class Constants {
    /** 诊断标签之间的分隔前缀 */
    static final String TEXT_LINE = "| ";
    /** 当面接受 / 当面拒绝 的状态描述 */
    static final String FACE_OK = "当面接受";
    static final String FACE_NOT = "当面拒绝";
    /** 即时会诊的方式说明 */
    static final String ON_CONSULTROOM_FIRST = "先进入诊室";
}
