package com.wellebex.onlinetreat.a1.event;

/**
 * 在线问诊消息事件（聊天界面收到后刷新）
 */
public class OnlinetreatMessageEvent {
}
