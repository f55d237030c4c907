/*
 * A Serializable holder for one user's profile, filled from a SparseAttributes record by
 * fromProtocol and read through the getters. Its fields are public and mutable.
 */
package com.netease.nimlib.friend;

import com.netease.nimlib.protocol.attribute.SparseAttributes;

import java.io.Serializable;

/**
 * 用户资料（tag：1 帐号，3 名字，4 头像，5 签名，6 性别，7 邮箱，8 生日，9 手机，10 扩展）
 */
public final class UserInfoEntry implements Serializable {
    /**
     * Also serves as the key in UserInfoCache, which skips entries where it is null.
     */
    public String account;
    public String name;
    public String avatar;
    public String signature;
    public Integer gender;
    public String email;
    public String birthday;
    public String mobile;
    public String extension;
    public long updateTime;

    /**
     * Besides the tags listed on the class, tag 12 is read as updateTime, and tags 2 and 11 are
     * not read; gender goes through getInt into the boxed Integer field.
     */
    public static UserInfoEntry fromProtocol(SparseAttributes attributes) {
        UserInfoEntry entry = new UserInfoEntry();
        entry.account = attributes.getString(1);
        entry.name = attributes.getString(3);
        entry.avatar = attributes.getString(4);
        entry.signature = attributes.getString(5);
        entry.gender = attributes.getInt(6);
        entry.email = attributes.getString(7);
        entry.birthday = attributes.getString(8);
        entry.mobile = attributes.getString(9);
        entry.extension = attributes.getString(10);
        entry.updateTime = attributes.getLong(12);
        return entry;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getExtension() {
        return extension;
    }
}
