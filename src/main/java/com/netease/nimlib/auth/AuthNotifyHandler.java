/*
 * Sends an AuthNotifyTask carrying the target client's device id, and when the task's processor
 * arrives, completes the kick transaction with f()'s value as the code and no data.
 */
package com.netease.nimlib.auth;

import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.collection.StringListPayload;
import com.netease.nimlib.session.OnlineClientInfo;
import com.netease.nimlib.session.SessionController;

/**
 * 踢下本帐号的其他端
 */
final class AuthNotifyHandler {
    void kick(OnlineClientInfo client, Transaction transaction) {
        SessionController.getInstance().send(new AuthNotifyTask(this, new StringListPayload(client.getDeviceId()), transaction));
    }

    void onKickResult(BaseProcessor processor, Transaction transaction) {
        transaction.setResult(processor.f(), null);
    }
}
