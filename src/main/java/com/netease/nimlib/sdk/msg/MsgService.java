package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.HistoryResult;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息服务：发送、撤回、拉历史
 */
public interface MsgService {
    /** 发送消息；resend 为 true 时是重发一条失败的消息 */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> revokeMessage(IMMessage message);

    /** 拉取与 sessionId 的会话中 beforeTime 之前（0 为现在）的 limit 条消息 */
    InvocationFuture<HistoryResult> pullMessageHistory(String sessionId, SessionTypeEnum sessionType, long beforeTime, int limit);
}
