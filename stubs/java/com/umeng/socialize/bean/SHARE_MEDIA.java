package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform enum (com.umeng.socialize, not served by a
 * registry). Only the platforms the app's share panels offer: QQ, WeChat friend, WeChat
 * moments and SMS.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SMS
}
