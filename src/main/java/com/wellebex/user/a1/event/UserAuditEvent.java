package com.wellebex.user.a1.event;

/**
 * 身份审核流程结束（已进入主页面）：登录页收到后关闭
 */
public class UserAuditEvent {
}
