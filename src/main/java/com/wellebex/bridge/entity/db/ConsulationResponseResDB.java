/*
 * Local database row recording, for one consultation id and user id, whether that consultation has
 * been replied to. Fields are read and written only through plain accessors.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;

/**
 * 病例里面会诊信息
 */
public class ConsulationResponseResDB {
    @Id
    private int localId;
    private String consId;
    /**
     * Stored as an int, so setIsReply accepts values other than 0 and 1.
     */
    private int isReply; // 0 未回复  1 已回复
    private String userId;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
