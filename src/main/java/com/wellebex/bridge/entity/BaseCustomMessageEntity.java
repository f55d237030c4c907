/*
 * Holds one chat-session message as a mutable bean: callers fill fields through the setters and
 * read them back through the getters, and no value is checked. toJsonString builds the outgoing
 * payload from only event, classType and content, so every other field stays in memory and is
 * never serialized here. The fields are protected, so subclasses can read them directly.
 * showNotification starts true, so a message notifies unless a caller turns that off.
 */
package com.wellebex.bridge.entity;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.enums.MessageEnums;

import java.util.Map;

/**
 * 会话列表会话总体基类。
 *
 */
public class BaseCustomMessageEntity {

    protected String content; // 聊天内容
    protected String classType; // 消息类型，例如文字/图片等
    protected int chatType; // 聊天类型 1 系统消息，2聊天消息（包括文字/图片等），3系统消息-病例
    /**
     * Left null until setMessageSourceType is called, and getMessageSourceType returns null until
     * then; the constant ordinals LEFT 0, CENTER 1 and RIGHT 2 match the numbers noted beside it.
     */
    protected MessageEnums.MessageSourceType messageSourceType; // 0：左边，1：中间，2：右边
    protected String uuId; // 消息id
    protected String sessionId; // session
    protected String pushContent; // 推送内容
    protected String dcbId; // 此处为对方userid
    /**
     * Primitive long, so an entity whose time was never set reports 0.
     */
    protected long time; // 创建时间
    /**
     * This is the only field with a non-default starting value, so a freshly built entity returns
     * true from isShowNotification.
     */
    protected boolean showNotification = true; // 是否显示通知
    protected String orderId; // 订单id
    protected long patId; // 患者id
    protected String revokeId; // 撤回消息id
    protected int event; // 事件id，暂时区分拒接视频，消息撤回等
    /**
     * setRemoteExtension keeps the caller's map reference rather than a copy, so later changes to
     * that map show through getRemoteExtension.
     */
    protected Map<String, Object> remoteExtension; // 额外内容
    /**
     * Boxed Integer, so it stays null until setDeprecated is called; unboxing getDeprecated's
     * result into an int before then throws NullPointerException.
     */
    protected Integer deprecated; // 过期标记

    // 向热修复运行时登记本类的方法编号
    static {
        // The ids of the accessors below, registered once when the class is first initialized.
        fixHelper.fixfunc(new int[]{9963, 9964, 9965, 9966, 9967, 9968, 9969, 9970, 9971, 9972, 9973, 9974, 9975, 9976,
                9977, 9978, 9979, 9980, 9981, 9982, 9983, 9984, 9985, 9986, 9987, 9988, 9989, 9990, 9991, 9992, 9993,
                9994, 9995});
    }

    public int getChatType() {
        return chatType;
    }

    public String getClassType() {
        return classType;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public String getDcbId() {
        return dcbId;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }

    public String getUuId() {
        return uuId;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPatId() {
        return patId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setMessageSourceType(MessageEnums.MessageSourceType messageSourceType) {
        this.messageSourceType = messageSourceType;
    }

    public void setUuId(String uuid) {
        this.uuId = uuid;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPatId(long patId) {
        this.patId = patId;
    }

    public String getRevokeId() {
        return revokeId;
    }

    public void setRevokeId(String revokeId) {
        this.revokeId = revokeId;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    /**
     * Produces a nested object with event and classType at the top level and content one level
     * down under data; for example, event 0, classType "TEXT" and content "hi" give event=0,
     * classType="TEXT" and data={content:"hi"}.
     */
    public String toJsonString() {
        // The envelope every custom message shares; entities with fields of their own override it.
        BaseJSONObject json = new BaseJSONObject();
        // event is a primitive int, so an entity whose event was never set carries 0 here.
        json.put("event", event);
        json.put("classType", classType);
        // content is placed inside its own data object instead of beside classType, so readers
        // must look for it under data.
        BaseJSONObject data = new BaseJSONObject();
        data.put("content", content);
        json.put("data", data);
        return json.toString();
    }

    public Integer getDeprecated() {
        return deprecated;
    }

    public MessageEnums.MessageSourceType getMessageSourceType() {
        return messageSourceType;
    }

    public void setDeprecated(Integer deprecated) {
        this.deprecated = deprecated;
    }
}
