package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;
import com.netease.nimlib.net.socket.channel.ChannelSetup;
import com.netease.nimlib.net.socket.channel.SocketChannel;

final class ManagerListener implements ChannelSetup {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{12258, 1});
    }

    /**
     * Created by ConnectionManager's field initializer, before that manager's constructor body
     * runs.
     */
    ManagerListener(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    public final native void a(SocketChannel client);

}
