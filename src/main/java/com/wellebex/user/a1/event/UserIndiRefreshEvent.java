package com.wellebex.user.a1.event;

/**
 * 个性化服务有变化：列表页收到后刷新
 */
public class UserIndiRefreshEvent {
}
