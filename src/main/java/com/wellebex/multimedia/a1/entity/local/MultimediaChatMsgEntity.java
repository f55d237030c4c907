/*
 * Wraps any message payload with how the chat list should show it: a source type, a detail type, a
 * time and an id. Either build it in one step with the full constructor, or start empty and fill
 * it through setters. Unlike the message entities it carries, it is not Serializable.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.enums.MessageEnums;

/**
 * 聊天列表的一行：消息（data）与它的显示方式（左/中/右，详情类型）
 */
public class MultimediaChatMsgEntity<T> {
    private MessageEnums.MessageSourceType messageSourceType;
    private MessageDetailType messageDetailType;
    /**
     * Generic, so one row type can hold any of the message entities without casts at the call
     * site.
     */
    private T data;
    private long time;
    private String uuId;

    /**
     * Leaves both enums, data and uuId null and time 0 until the setters run.
     */
    public MultimediaChatMsgEntity() {
    }

    public MultimediaChatMsgEntity(MessageEnums.MessageSourceType messageSourceType, MessageDetailType messageDetailType,
                                   T data, long time, String uuId) {
        this.messageSourceType = messageSourceType;
        this.messageDetailType = messageDetailType;
        this.data = data;
        this.time = time;
        this.uuId = uuId;
    }

    public MessageEnums.MessageSourceType getMessageSourceType() {
        return messageSourceType;
    }

    public void setMessageSourceType(MessageEnums.MessageSourceType messageSourceType) {
        this.messageSourceType = messageSourceType;
    }

    public MessageDetailType getMessageDetailType() {
        return messageDetailType;
    }

    public void setMessageDetailType(MessageDetailType messageDetailType) {
        this.messageDetailType = messageDetailType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
