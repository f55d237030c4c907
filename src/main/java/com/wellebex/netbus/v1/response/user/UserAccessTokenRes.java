/*
 * Plain bean for the credentials that smsLogin and getAccessToken in UserRequestManager deliver,
 * with one private field per value and matching get/set pairs but no logic. The Long fields are
 * boxed, so a caller must check them for null before unboxing.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 登录凭证（短信登录、密码登录、注册后获取）
 */
public class UserAccessTokenRes {

    /**
     * 访问令牌，之后每个请求的 token
     */
    private String accessToken;

    /**
     * 刷新令牌（IM 登录也用）
     */
    private String refreshToken;

    /**
     * 用户ID
     */
    private Long usId;

    /**
     * 有效期（秒）
     */
    private Long expiresIn;

    /**
     * IM 帐号
     */
    private String imAccount;

    /**
     * IM 登录令牌
     */
    private String imToken;

    /**
     * 医生ID（医生帐号）
     */
    private Long docId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    /**
     * expiresIn counts seconds, so 7200 means two hours after issue. Nothing here stores the issue
     * time, so a caller must record it to know when the token lapses.
     */
    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }
}
