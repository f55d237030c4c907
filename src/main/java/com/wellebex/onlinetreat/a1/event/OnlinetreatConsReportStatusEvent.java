package com.wellebex.onlinetreat.a1.event;

/**
 * 会诊报告/意见状态变化事件（会诊聊天室收到后更新菜单）
 */
public class OnlinetreatConsReportStatusEvent {
}
