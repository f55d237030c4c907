/*
 * Implementers decide what back does; the method takes no arguments and returns nothing.
 */
package com.wellebex.user.a1.listener;

/**
 * 返回键拦截：宿主页面把返回交给当前的设置页确认
 */
public interface IBackConfirmListener {
    void onBackConfirm();
}
