package com.wellebex.bridge.entity;

import com.ali.fixHelper;
import com.wellebex.bridge.enums.MessageEnums;

import java.util.Map;

/**
 * 会话列表会话总体基类。
 *
 */
public class BaseCustomMessageEntity {

    /**
     * Primitive fields (chatType, time, patId, event) read 0 until set; the String, Map and
     * Integer fields read null.
     */
    protected String content; // 聊天内容
    protected String classType; // 消息类型，例如文字/图片等
    protected int chatType; // 聊天类型 1 系统消息，2聊天消息（包括文字/图片等），3系统消息-病例
    /**
     * The 0/1/2 in the note above are the ordinals of LEFT, CENTER and RIGHT, so reordering
     * MessageSourceType changes them.
     */
    protected MessageEnums.MessageSourceType messageSourceType; // 0：左边，1：中间，2：右边
    protected String uuId; // 消息id
    protected String sessionId; // session
    protected String pushContent; // 推送内容
    protected String dcbId; // 此处为对方userid
    protected long time; // 创建时间
    /**
     * Defaults to true, so an entity is shown as a notification unless setShowNotification(false)
     * is called.
     */
    protected boolean showNotification = true; // 是否显示通知
    protected String orderId; // 订单id
    protected long patId; // 患者id
    protected String revokeId; // 撤回消息id
    protected int event; // 事件id，暂时区分拒接视频，消息撤回等
    protected Map<String, Object> remoteExtension; // 额外内容
    /**
     * Boxed Integer, so it can be null when never set, unlike the int fields, which default to 0.
     */
    protected Integer deprecated; // 过期标记

    // 注册本类的 native 方法实现
    static {
        // Every accessor below is declared native with no Java body and relies on this block,
        // which runs once when the class is first initialized.
        fixHelper.fixfunc(new int[]{9963, 9964, 9965, 9966, 9967, 9968, 9969, 9970, 9971, 9972, 9973, 9974, 9975, 9976,
                9977, 9978, 9979, 9980, 9981, 9982, 9983, 9984, 9985, 9986, 9987, 9988, 9989, 9990, 9991, 9992, 9993,
                9994, 9995});
    }

    public native int getChatType();

    public native String getClassType();

    public native String getContent();

    public native boolean isShowNotification();

    public native String getDcbId();

    public native Map<String, Object> getRemoteExtension();

    public native String getSessionId();

    public native long getTime();

    public native String getUuId();

    public native String getOrderId();

    public native long getPatId();

    public native void setContent(String content);

    public native void setDcbId(String dcbId);

    public native void setShowNotification(boolean showNotification);

    public native void setClassType(String classType);

    public native void setChatType(int chatType);

    public native void setMessageSourceType(MessageEnums.MessageSourceType messageSourceType);

    public native void setUuId(String uuid);

    public native void setPushContent(String pushContent);

    public native void setTime(long time);

    public native void setOrderId(String orderId);

    public native void setPatId(long patId);

    public native String getRevokeId();

    public native void setRevokeId(String revokeId);

    public native int getEvent();

    public native void setEvent(int event);

    public native void setSessionId(String sessionId);

    public native String getPushContent();

    public native void setRemoteExtension(Map<String, Object> remoteExtension);

    public native String toJsonString();

    public native Integer getDeprecated();

    public native MessageEnums.MessageSourceType getMessageSourceType();

    public native void setDeprecated(Integer deprecated);
}
