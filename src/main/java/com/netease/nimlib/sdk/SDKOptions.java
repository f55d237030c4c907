package com.netease.nimlib.sdk;

/**
 * SDK 初始化选项
 */
public class SDKOptions {
    public String appKey;
    /** 服务器地址（设置，指向本机的替代服务器）；为空时用 DefaultServerConfig */
    public ServerAddresses serverConfig;
    /** 日志与缓存目录；为空时用应用的 files 目录 */
    public String sdkStorageRootPath;
}
