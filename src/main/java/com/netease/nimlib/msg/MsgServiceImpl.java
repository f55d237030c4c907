/*
 * Sends, revokes and pages message history by wrapping SparseAttributes bodies in payloads that
 * SessionController sends, completing each call's Transaction when a result processor arrives. An
 * outgoing message waits in the static sending map until onSendResult removes it, sets its status
 * and notifies status observers. Incoming records pass through DedupCache in onReceived before
 * receive observers are told, and the server ids to acknowledge go back to the caller. Event names
 * are MsgServiceObserve's simple name plus a path such as "/observeMsgStatus".
 */
package com.netease.nimlib.msg;

import com.netease.nimlib.invocation.BaseService;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.observer.ObserverDispatcher;
import com.netease.nimlib.payload.coded.MessagePayload;
import com.netease.nimlib.payload.keyed.TextPayload;
import com.netease.nimlib.payload.session.BasePayload;
import com.netease.nimlib.payload.session.SendPayload;
import com.netease.nimlib.proto.field.ext7.Ext7Members;
import com.netease.nimlib.proto.field.ext7.Ext7RefSingle;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.receipt.DedupCache;
import com.netease.nimlib.receipt.SessionMessage;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.retry.RetryBudget;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.HistoryResult;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.SessionController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息服务：发送（失败按 RetryBudget.FAST 重发，链路断开时等重新登录后再发）、撤回、拉历史；
 * 收到的消息去重后通知观察者
 */
public final class MsgServiceImpl extends BaseService implements MsgService {
    private static final String OBSERVE = MsgServiceObserve.class.getSimpleName();
    /** 在途的发送：uuid → 消息与结果 */
    private static final Map<String, Object[]> sending = new ConcurrentHashMap<>();

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        SessionMessage msg = (SessionMessage) message;
        Transaction<Void> transaction = new Transaction<>();
        // Set before the packet goes out; onSendResult later moves it to success or fail.
        msg.status = MsgStatusEnum.sending;
        // A resend keeps the message's earlier time unless it never had one, while a first send
        // always stamps the current time.
        if (!resend || msg.time == 0) {
            msg.time = System.currentTimeMillis();
        }
        BasePayload payload = new BasePayload();
        payload.body = msg.toRecord();
        // Keyed by uuid, so a later send with the same uuid replaces the earlier entry, and only
        // that send's transaction receives the result.
        sending.put(msg.uuid, new Object[]{msg, transaction});
        SessionController.getInstance().send(new SendPayload(payload, RetryBudget.FAST));
        return transaction;
    }

    /** SendPayload 收到发送结果（或本地超时、断链的失败码） */
    @SuppressWarnings("unchecked")
    public static void onSendResult(String uuid, BaseProcessor result) {
        Object[] pending = sending.remove(uuid);
        // Only the first result for a uuid is applied; a second one, or one for an unknown uuid,
        // finds nothing and is ignored.
        if (pending == null) {
            return;
        }
        SessionMessage msg = (SessionMessage) pending[0];
        int code = result.f();
        // Success needs both a success code and an Ext7RefSingle carrying an echoed record;
        // anything else marks the message failed, while the transaction still gets the original
        // code.
        if (code == ResponseCode.RES_SUCCESS && result instanceof Ext7RefSingle && ((Ext7RefSingle) result).item != null) {
            SparseAttributes echo = ((Ext7RefSingle) result).item;
            msg.serverId = echo.getLong(12);
            // Tag 12 of the echo becomes serverId, and tag 0 replaces the local time only when
            // positive, so an echo with time 0 keeps the time set in sendMessage.
            if (echo.getLong(0) > 0) {
                msg.time = echo.getLong(0);
            }
            msg.status = MsgStatusEnum.success;
        } else {
            msg.status = MsgStatusEnum.fail;
        }
        ObserverDispatcher.dispatch(OBSERVE + "/observeMsgStatus", msg);
        ((Transaction<Void>) pending[1]).setResult(code, null);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(final IMMessage message) {
        final Transaction<Void> transaction = new Transaction<>();
        // The revoke packet carries the uuid, the session type value cast to a byte, and the
        // session id.
        TextPayload payload = new TextPayload(message.getUuid(), (byte) message.getSessionType().getValue(), message.getSessionId());
        SessionController.getInstance().send(new BoundRetryPolicy(payload) {
            @Override
            public void handleResult(BaseProcessor result) {
                // Only a successful revoke of a SessionMessage marks it revoked and passes its
                // uuid to DedupCache.b; the caller gets the code either way.
                if (result.f() == ResponseCode.RES_SUCCESS && message instanceof SessionMessage) {
                    ((SessionMessage) message).revoked = true;
                    DedupCache.getInstance().b(message.getUuid());
                }
                transaction.setResult(result.f(), null);
            }
        });
        return transaction;
    }

    @Override
    public InvocationFuture<HistoryResult> pullMessageHistory(String sessionId, SessionTypeEnum sessionType, long beforeTime, int limit) {
        final Transaction<HistoryResult> transaction = new Transaction<>();
        MessagePayload payload = new MessagePayload();
        payload.body = new SparseAttributes();
        // Query tags: 1 session id, 2 beforeTime, 3 limit, 4 session type value.
        payload.body.put(1, sessionId);
        payload.body.put(2, beforeTime);
        payload.body.put(3, limit);
        payload.body.put(4, sessionType.getValue());
        SessionController.getInstance().send(new BoundRetryPolicy(payload) {
            @Override
            public void handleResult(BaseProcessor result) {
                // A non-success code, or a reply that is not an Ext7Members page, completes with
                // that code and no data.
                if (result.f() != ResponseCode.RES_SUCCESS || !(result instanceof Ext7Members)) {
                    transaction.setResult(result.f(), null);
                    return;
                }
                Ext7Members page = (Ext7Members) result;
                List<IMMessage> messages = new ArrayList<>();
                if (page.entries != null) {
                    for (SparseAttributes record : page.entries) {
                        messages.add(SessionMessage.fromRecord(record));
                    }
                }
                // HistoryResult gets the messages, whether the page's flag is non-zero, and the
                // page's time; a page with no entries yields an empty list.
                transaction.setResult(ResponseCode.RES_SUCCESS, new HistoryResult(messages, page.flag != 0, page.time));
            }
        });
        return transaction;
    }

    /**
     * 收到一批消息记录（在线推送或离线同步）：去重后通知观察者，返回要回执的服务器 id
     */
    public static List<Long> onReceived(List<SparseAttributes> records) {
        List<Long> acks = new ArrayList<>();
        List<IMMessage> messages = new ArrayList<>();
        DedupCache dedup = DedupCache.getInstance();
        if (records != null) {
            for (SparseAttributes record : records) {
                SessionMessage message = SessionMessage.fromRecord(record);
                // The server id is added before the duplicate check, so skipped records are still
                // acknowledged.
                acks.add(message.serverId);
                // Records with no uuid, or whose uuid DedupCache.c reports, are skipped; each
                // remaining uuid is passed to DedupCache.a, and its time to the tracker, before
                // the message is kept.
                if (message.uuid == null || dedup.c(message.uuid)) {
                    continue;
                }
                dedup.a(message.uuid);
                dedup.tracker.update(message.time);
                messages.add(message);
            }
        }
        // Observers are notified once per batch, and not at all when every record was skipped.
        if (!messages.isEmpty()) {
            ObserverDispatcher.dispatch(OBSERVE + "/observeReceiveMessage", messages);
        }
        return acks;
    }

    /** 对方撤回了一条消息 */
    public static void onRevoked(SparseAttributes record) {
        if (record == null) {
            return;
        }
        // The revoked message is rebuilt from the record and its uuid passed to DedupCache.b as in
        // revokeMessage before revoke observers get it; a null record is ignored.
        SessionMessage message = SessionMessage.fromRecord(record);
        message.revoked = true;
        DedupCache.getInstance().b(message.uuid);
        ObserverDispatcher.dispatch(OBSERVE + "/observeRevokeMessage", message);
    }
}
