/*
 * Routes a received processor object to one friend or session update chosen by its runtime type.
 * The types are checked in a fixed order, so only the first matching branch runs. A processor of
 * any other type is ignored.
 */
package com.netease.nimlib.dispatch;

import java.util.ArrayList;
import com.netease.nimlib.m.a.schema.FlagListMessage;
import com.netease.nimlib.friend.FriendHelper;
import com.netease.nimlib.session.OnlineClientInfo;
import com.netease.nimlib.proto.header.PayloadAttr;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.proto.header.TextFlagAttr;
import com.netease.nimlib.proto.header.TextToggleAttr;

import com.ali.fixHelper;
import com.netease.nimlib.retry.event.BaseMessage;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * Final class; its only behaviour is the override below.
 */
public final class NotifyHandler extends BaseMessage {
    @Override
    public final void a(BaseProcessor processor) {
        // 帐号相关的推送：其他端上下线、开关、黑名单、免打扰
        if (processor instanceof FlagListMessage) {
            ArrayList<OnlineClientInfo> clients = ((FlagListMessage) processor).entries;
            // A null entries list is swapped for a fresh empty list, so notifyOtherClients is
            // always handed a non-null list.
            SessionController.notifyOtherClients(clients == null ? new ArrayList<OnlineClientInfo>() : clients);
        } else if (processor instanceof PayloadAttr) {
            FriendHelper.updateSwitchFromProtocol(((PayloadAttr) processor).payload);
        } else if (processor instanceof TextFlagAttr) {
            // Blacklist and mute use the same pair of fields, text and enabled, read from two
            // differently typed objects.
            FriendHelper.setBlacklisted(((TextFlagAttr) processor).text, ((TextFlagAttr) processor).enabled);
        } else if (processor instanceof TextToggleAttr) {
            FriendHelper.setMuted(((TextToggleAttr) processor).text, ((TextToggleAttr) processor).enabled);
        }
    }

    static {
        fixHelper.fixfunc(new int[]{9267, 1});
    }
}
