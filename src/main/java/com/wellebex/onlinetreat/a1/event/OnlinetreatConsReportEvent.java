package com.wellebex.onlinetreat.a1.event;

/**
 * 会诊报告事件（会诊聊天室收到后刷新）
 */
public class OnlinetreatConsReportEvent {
}
