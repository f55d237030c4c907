package com.wellebex.bridge.enums;

/**
 * 消息详情 链接类型
 */
public enum MessageDetailType {
    /**
     * No explicit codes, so ordinal() depends on this order; adding constants anywhere but the end
     * shifts it.
     */
    TEXT,  // 文本消息
    PIC,  // 图片消息
    AUDIO,  // 语音消息
    TIP,  // 该消息暂时已死
    LOCATION,  // 该消息暂时已死
    DURATION, // 留言时长
    SCHEDULE, // 专家详情
    VIDEO_REFUSE, // 视频拒绝
    VIDEO_CANCEL, // 结束视频
    VIDEO_OVER_TIME, // 视频超时直接赋值
    /**
     * The spelling PRESRIPTION is what name() returns; string comparisons must use it as written.
     */
    PRESRIPTION, // 跳转到处方，用于处方模拟单
    PRESRIPTION_DEMO, // 跳转到处方，用于处方模拟单
    CONS_PRESRIPTION, // 跳转到处方，用于会诊单
    PATIENT_INFO, // 患者信息
    CONSUMMATEPAT, // 该消息暂时已死
    CONSUMMATEPATSUCCESS, // 该消息暂时已死
    CHECK, // 检查单
    TRIAGE, // 预检单
    INSPECTION, // 检验单
    DOCUMENT, // 文档 文件消息
    PATEDUCATION, // 该消息暂时已死
    TIME, // 时间
    SYSTEM, // 该消息暂时已死
    CHATRECORD, // 该消息暂时已死
    CONSOPINION, // 该消息暂时已死
    CONSREPORT, // 会诊报告消息部分
    PRESCRIPTION_PIC, // 处方 图片处方
    NONE // 这个是行为 这个消息暂时没有
}
