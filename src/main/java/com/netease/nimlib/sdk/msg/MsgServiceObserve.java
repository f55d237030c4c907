package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 消息相关的通知
 */
public interface MsgServiceObserve {
    /** 收到消息（在线推送与登录后的离线同步） */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** 对方撤回了消息 */
    void observeRevokeMessage(Observer<IMMessage> observer, boolean register);

    /** 发出的消息状态变了 */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
