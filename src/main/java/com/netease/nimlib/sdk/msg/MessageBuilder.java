/*
 * Static factories that produce SessionMessage objects ready to send. Each gets a fresh id, the
 * current account as sender and the local clock as time. serverId stays 0 and status stays
 * sending.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.receipt.SessionMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/**
 * 创建待发送的消息
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return createMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return createMessage(sessionId, sessionType, MsgTypeEnum.tip, text, null);
    }

    /** attach 是自定义消息的 JSON 串 */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, String attach) {
        return createMessage(sessionId, sessionType, MsgTypeEnum.custom, content, attach);
    }

    /** 图片、语音等：attach 是已上传文件的描述 JSON（url 等） */
    public static IMMessage createMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, String attach) {
        SessionMessage message = new SessionMessage();
        // A random UUID with its dashes removed gives a 32-character hex id.
        message.uuid = UUID.randomUUID().toString().replace("-", "");
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        // The account is read when the message is built, not when it is sent.
        message.fromAccount = NimSdkContext.getCurrentAccount();
        message.msgType = type;
        message.content = content;
        message.attach = attach;
        // Local device time, not server time.
        message.time = System.currentTimeMillis();
        return message;
    }
}
