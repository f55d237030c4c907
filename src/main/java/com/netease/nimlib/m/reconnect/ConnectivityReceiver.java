/*
 * Turns each connectivity broadcast into one call on NetworkMonitor: the active network's type
 * when it is connected, otherwise -1. The -1 covers a missing ConnectivityManager, no active
 * network, and a network not yet connected.
 */
package com.netease.nimlib.m.reconnect;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

final class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkMonitor owner;

    static {
        fixHelper.fixfunc(new int[]{6205, 1});
    }

    ConnectivityReceiver(NetworkMonitor outer) {
        this.owner = outer ;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        owner.a(info != null && info.isConnected() ? info.getType() : -1);
    }
}
