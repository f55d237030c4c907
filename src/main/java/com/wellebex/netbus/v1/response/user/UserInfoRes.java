/*
 * Bean that getUserInfo delivers, holding the profile for the given token. Every field is a plain
 * private value with a getter and setter and no checks. usId and docId are boxed Longs, so either
 * may be null and must be tested before unboxing.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 用户信息
 */
public class UserInfoRes {

    /**
     * 用户ID
     */
    private Long usId;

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
     * 简介
     */
    private String userSummary;

    /**
     * 个性签名
     */
    private String expression;

    /**
     * 医生ID
     */
    private Long docId;

    /**
     * 性别 M/F
     */
    private String userSex;

    /**
     * 角色
     */
    private String role;

    public Long getUsId() {
        return usId;
    }

    public void setUsId(Long usId) {
        this.usId = usId;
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

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUserSummary() {
        return userSummary;
    }

    public void setUserSummary(String userSummary) {
        this.userSummary = userSummary;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored code as is. Only "M" and "F" are named in the field comment, and nothing
     * here rejects other values such as null or lowercase letters.
     */
    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * role is free text here; no enum or check limits its values.
     */
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
