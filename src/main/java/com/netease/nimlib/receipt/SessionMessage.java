/*
 * Message object used both for messages built locally and for records from the server. fromRecord
 * reads fields by numeric tag and marks the result successful. toRecord writes them back under the
 * same tags but leaves out serverId and the revoked flag, so a round trip loses both. Direction,
 * and for received records the session id, come from comparing the sender with NimSdkContext's
 * current account.
 */
package com.netease.nimlib.receipt;

import android.text.TextUtils;

import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 消息的实现，与消息记录（SparseAttributes，tag 见 Packet）互转；extra 是远程扩展的 JSON 串
 */
public final class SessionMessage implements IMMessage {
    public String uuid;
    public long serverId;
    public String sessionId;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public String fromAccount;
    public MsgTypeEnum msgType = MsgTypeEnum.text;
    public String content;
    public String attach;
    public long time;
    public String extra;
    public String pushContent;
    /**
     * Volatile, so an update made on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile MsgStatusEnum status = MsgStatusEnum.sending;
    public volatile boolean revoked;

    public static SessionMessage fromRecord(SparseAttributes record) {
        SessionMessage message = new SessionMessage();
        message.time = record.getLong(0);
        // Any value other than 8 becomes P2P.
        message.sessionType = SessionTypeEnum.typeOfValue(record.getInt(1));
        message.fromAccount = record.getString(3);
        String to = record.getString(2);
        // 会话 id：收到的消息是发送者，自己（别的端）发出的是接收者
        message.sessionId = TextUtils.equals(message.fromAccount, NimSdkContext.getCurrentAccount()) || message.sessionType == SessionTypeEnum.Team ? to : message.fromAccount;
        message.content = record.getString(4);
        // Unknown type values fall back to text.
        message.msgType = MsgTypeEnum.typeOfValue(record.getInt(5));
        message.attach = record.getString(6);
        message.uuid = record.getString(10);
        message.extra = record.getString(11);
        message.serverId = record.getLong(12);
        message.pushContent = record.getString(14);
        message.revoked = record.getBoolean(16);
        message.status = MsgStatusEnum.success;
        return message;
    }

    public SparseAttributes toRecord() {
        SparseAttributes record = new SparseAttributes();
        record.put(0, time);
        record.put(1, sessionType.getValue());
        record.put(2, sessionId);
        record.put(3, fromAccount);
        record.put(4, content);
        record.put(5, msgType.getValue());
        record.put(6, attach);
        record.put(10, uuid);
        record.put(11, extra);
        record.put(14, pushContent);
        return record;
    }

    public long getTime() {
        return time;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getAttachStr() {
        return attach;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        // A message sent from another device of the same account also counts as Out.
        // TextUtils.equals treats two nulls as equal, so a null sender with no current account is
        // Out as well.
        return TextUtils.equals(fromAccount, NimSdkContext.getCurrentAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public boolean isRevoked() {
        return revoked;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        // A null or empty extra and unparsable JSON both yield null, never an empty map.
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(extra);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values keep their org.json types, so nested objects arrive as JSONObject or
                // JSONArray rather than Map or List.
                map.put(key, json.get(key));
            }
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        // Null clears the extension. Otherwise the map is turned into a JSON string at once, so
        // later changes to the map are not seen.
        extra = remoteExtension == null ? null : new JSONObject(remoteExtension).toString();
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public String toString() {
        return "SessionMessage{uuid=" + uuid + ", from=" + fromAccount + ", session=" + sessionId + ", type=" + msgType + ", content=" + content + "}";
    }
}
