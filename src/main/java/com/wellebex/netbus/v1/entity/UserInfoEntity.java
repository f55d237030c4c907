/*
 * Describes the logged-in user: the user id, the access and refresh tokens, and the name, mobile
 * number and head photo. Every value is a plain field behind a getter and setter with no
 * validation, so a partly filled instance is accepted as it is.
 */
package com.wellebex.netbus.v1.entity;

/**
 * 登录用户
 */
public class UserInfoEntity {

    /**
     * 用户ID
     */
    private Long usId;

    /**
     * 访问令牌
     */
    private String accessToken;

    /**
     * 刷新令牌
     */
    private String refreshToken;

    /**
     * 姓名
     */
    private String userName;

    /**
     * 手机号
     */
    private String mobileNum;

    /**
     * 头像
     */
    private String headPhoto;

    /**
     * Boxed Long, so it stays null until a value is set.
     */
    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
    }

    /**
     * Both tokens are held here only in memory; this class does not persist, refresh or clear
     * them.
     */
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    /**
     * The head photo is returned as stored, with no default for a missing photo.
     */
    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

}
