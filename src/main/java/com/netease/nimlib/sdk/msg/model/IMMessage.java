/*
 * Message contract. It offers getters for identity, content and state, and setters only for the
 * remote extension and the push content.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * 一条消息
 */
public interface IMMessage extends Serializable {
    String getUuid();

    /** 服务器给的消息 id，发送成功前为 0 */
    long getServerId();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    /** 文本内容（文本、提示消息） */
    String getContent();

    /** 附件（图片、语音、自定义消息的 JSON 串） */
    String getAttachStr();

    long getTime();

    MsgStatusEnum getStatus();

    MsgDirectionEnum getDirect();

    boolean isRevoked();

    /**
     * Map form of a JSON extension. The SessionMessage implementation returns null when the
     * extension is empty or cannot be parsed.
     */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    String getPushContent();

    void setPushContent(String pushContent);
}
