package com.netease.nimlib.config.server;

/**
 * 未给 SDKOptions.serverConfig 时的服务器地址：取自设置（ConfigStore 的 k_lbs 与 k_link），
 * 没有设置时为空，这时只能由 SDKOptions 给出
 */
public final class DefaultServerConfig {
    public static String lbs = com.netease.nimlib.protocol.ConfigStore.getString("k_lbs");
    public static String defaultLink = com.netease.nimlib.protocol.ConfigStore.getString("k_link");

    private DefaultServerConfig() {
    }
}
