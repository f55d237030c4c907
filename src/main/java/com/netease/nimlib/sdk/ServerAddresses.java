package com.netease.nimlib.sdk;

/**
 * 服务器地址设置：lbs 是 LBS 查询的完整地址（GET 得到链路地址），defaultLink 是 LBS 不可用时的 "host:port"
 */
public class ServerAddresses {
    public String lbs;
    public String defaultLink;
}
