/*
 * A mutable record for one conversation identity, keyed by identityId, which message and contact
 * rows point to. It has no logic; each field has a getter and a setter.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;

/**
 * 消息联系人（会话身份）：一个角色（classType）下的一个会话，按 role、id、patId（NML 再加 dcbId）区分
 */
public class MessageIdentityResDB {
    /**
     * Key that MessageContentResDB.identityId and MessageContactResDB.identityId refer to.
     */
    @Id
    private int identityId;
    private String role;    // 消息身份，MessageIdentityEnum 的 identity
    private String id;      // sessionId
    /**
     * A boxed Long, so besides the -1 system value it can also be null when unset; callers
     * comparing it must handle null.
     */
    private Long patId;     // 患者id，系统类消息为 -1
    private String dcbId;   // 对方userid
    private String name;
    private String logo;
    /**
     * Lets rows of different logged-in users live side by side in one table.
     */
    private String userId;  // 当前登录用户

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

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
