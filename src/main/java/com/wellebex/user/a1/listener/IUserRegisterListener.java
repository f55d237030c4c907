/*
 * The bundle's keys are whatever the calling step puts in; this type fixes none of them.
 */
package com.wellebex.user.a1.listener;

import android.os.Bundle;

/**
 * 注册/忘记密码流程：一步完成后通知宿主页面进入下一步（bundle 带这一步的结果）
 */
public interface IUserRegisterListener {
    void onDoRegisterEvent(Bundle bundle);
}
