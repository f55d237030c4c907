package com.wellebex.user.a1.event;

/**
 * 注册/绑卡等流程结束：流程中的页面收到后关闭
 */
public class UserActivityFinishEvent {
}
