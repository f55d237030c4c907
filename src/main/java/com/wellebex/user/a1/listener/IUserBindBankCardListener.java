/*
 * UserBindBankCardFragment casts its host to this type, so the host must implement it.
 */
package com.wellebex.user.a1.listener;

import android.os.Bundle;

/**
 * 绑定银行卡流程：一步完成后通知宿主页面进入下一步
 */
public interface IUserBindBankCardListener {
    void onDoBindEvent(Bundle bundle);
}
