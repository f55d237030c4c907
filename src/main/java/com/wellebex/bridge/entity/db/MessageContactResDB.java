/*
 * A flat, mutable row combining one conversation identity with its newest message and unread
 * count. It has no logic; every field is read and written through a getter and setter pair.
 */
package com.wellebex.bridge.entity.db;

/**
 * 联系人列表的一行（联系人与其最新一条消息、未读数的联合查询结果）
 */
public class MessageContactResDB {
    /**
     * Same value as the identityId key of MessageIdentityResDB and MessageContentResDB, which ties
     * this row to its identity and its messages.
     */
    private int identityId;
    /**
     * Role and id carry the same meaning as the matching fields of MessageIdentityResDB.
     */
    private String role;
    private String id;
    private String name;
    private String logo;
    private String content;
    /**
     * The newest message's time, kept as a long like MessageContentResDB.date.
     */
    private long date;
    /**
     * Default 0 when no value is set, so an identity without unread messages shows zero.
     */
    private int unReadNum;
    /**
     * State of the newest message, using the same codes as MessageContentResDB.contentState.
     */
    private int contentState;
    private String consId;
    private String dcbId;

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getContentState() {
        return contentState;
    }

    public void setContentState(int contentState) {
        this.contentState = contentState;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }
}
