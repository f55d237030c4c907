/*
 * A mutable record for one stored message, keyed by messageId and linked to its conversation
 * through identityId. It holds read and played flags, the raw JSON content with its summary, the
 * order id, a group code, a URL to open and a map of extra values. The class only stores values
 * and checks none of them.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;

import java.util.HashMap;

/**
 * 一条本地保存的消息，属于一个 MessageIdentityResDB
 */
public class MessageContentResDB {
    @Id
    private int messageId;
    private int identityId;
    private long date;          // 消息时间
    /**
     * Kept as ints, not booleans; the setters accept any value, so only the 0 and 1 codes in these
     * notes have a meaning.
     */
    private int isRead;         // 0 未读 1 已读
    private int isPlay;         // 0 未播放 1 已播放（语音）
    private String userId;      // 当前登录用户
    private String uuId;        // IM 消息id，与 identityId 一起去重
    private int contentState;   // MessageContentStateEnum
    /**
     * Stored as text; callers parse and build the JSON themselves, this class never reads it.
     */
    private String content;     // JSON
    private String summary;     // 摘要
    private String consId;      // 订单id

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public int getContentState() {
        return contentState;
    }

    public void setContentState(int contentState) {
        this.contentState = contentState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    private int groupid;        // 消息分组（MessageDbConstants.MESSAGE_GROUP_TYPE_*）
    private String url;         // 点击消息打开的地址
    /**
     * A concrete HashMap; getExtendsMsg returns this same map, so a caller changing it changes
     * this record.
     */
    private HashMap<String, String> extendsMsg; // 消息的扩展字段（打开时随地址一起传递）

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getExtendsMsg() {
        return extendsMsg;
    }

    /**
     * Keeps the given map itself, without a copy; null is stored as given.
     */
    public void setExtendsMsg(HashMap<String, String> extendsMsg) {
        this.extendsMsg = extendsMsg;
    }
}
