/*
 * Keeps one static list reference that setOnlineClients swaps whole; the getter returns that same
 * list, not a copy, so callers share it.
 */
package com.netease.nimlib;

import com.netease.nimlib.session.OnlineClientInfo;

import java.util.ArrayList;

/**
 * 内存缓存：本帐号其他在线端
 */
public final class NimCache {
    private static volatile ArrayList<OnlineClientInfo> onlineClients = new ArrayList<>();

    private NimCache() {
    }

    public static void setOnlineClients(ArrayList<OnlineClientInfo> clients) {
        // A null argument becomes an empty list, so getOnlineClients never returns null.
        onlineClients = clients == null ? new ArrayList<OnlineClientInfo>() : clients;
    }

    public static ArrayList<OnlineClientInfo> getOnlineClients() {
        return onlineClients;
    }
}
