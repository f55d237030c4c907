/*
 * Keeps the local friend and user-info stores in step with user actions and server data, and
 * announces each change. The mute and blacklist setters load or create a FriendRecord, write it
 * back through FriendRecordCache and then notify observers, while the query helpers read that same
 * cache. User info from protocol attributes or fetches ends in saveUserInfoList, which upserts
 * rows into the uinfo table. Fetches of more than 500 accounts become a chain of
 * UserInfoBatchRequest sends whose results are gathered before one final callback.
 */
package com.netease.nimlib.friend;

import android.text.TextUtils;

import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.event.EventDispatcher;
import com.netease.nimlib.event.FetchCallback;
import com.netease.nimlib.event.NotificationCenter;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.plugin.database.SqlUtils;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.session.ConfigSwitch;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.payload.StringListPayload;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;

import java.util.ArrayList;
import java.util.List;

public final class FriendHelper {

    /**
     * Stores the mute flag as 1 or 0. A missing record is created with blacklist flag and both
     * times at 0. Observers are then told through a topic built from the observer class's simple
     * name.
     */
    public static void setMuted(String account, boolean muted) {
        int mutedValue = muted ? 1 : 0;
        FriendRecord record = FriendRecordCache.getRecord(account);
        if (record == null) {
            record = new FriendRecord(account, mutedValue, 0, 0, 0);
        } else {
            record.muted = mutedValue;
        }
        List<FriendRecord> records = new ArrayList<>(1);
        records.add(record);
        FriendRecordCache.saveRecords(records);

        MuteListChangedNotify notify = new MuteListChangedNotify(account, muted);
        NotificationCenter.post(FriendServiceObserve.class.getSimpleName() + "/observeMuteListChangedNotify", notify);
    }

    public static void saveUserInfo(UserInfoEntry userInfo) {
        List<UserInfoEntry> list = new ArrayList<>(1);
        list.add(userInfo);
        saveUserInfoList(list);
    }

    /**
     * Upserts every entry with one INSERT OR REPLACE fed by select rows joined with union; for
     * example, two entries give "... select 'a',...,'0' union select 'b',...,'0'". Text fields go
     * through SqlUtils.escape, while gender and updateTime are appended as numbers.
     */
    public static void saveUserInfoList(List<UserInfoEntry> userInfoList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userInfoList.size(); ++i) {
            UserInfoEntry info = userInfoList.get(i);
            if (sb.length() == 0) {
                sb.append(" select '");
            } else {
                sb.append(" union select '");
            }
            sb.append(SqlUtils.escape(info.getAccount())).append("','");
            sb.append(SqlUtils.escape(info.getName())).append("','");
            sb.append(SqlUtils.escape(info.getAvatar())).append("','");
            sb.append(SqlUtils.escape(info.getSignature())).append("','");
            sb.append(info.gender).append("','");
            sb.append(SqlUtils.escape(info.getEmail())).append("','");
            sb.append(SqlUtils.escape(info.getBirthday())).append("','");
            sb.append(SqlUtils.escape(info.getMobile())).append("','");
            sb.append(SqlUtils.escape(info.getExtension())).append("','");
            sb.append(info.updateTime).append("'");
            // Once the pending SQL passes 10000 characters, it is run and a fresh builder is
            // started, so a long list becomes several statements.
            if (sb.length() > 10000) {
                PluginManager.getInstance().getPlugin().execute("INSERT OR REPLACE INTO uinfo (account,name,icon,sign,gender,email,birth,mobile,ex,updatetime)" + sb);
                sb = new StringBuilder();
            }
        }
        // Flushes the remainder. An empty list runs no SQL, but the update notification below is
        // still posted.
        if (sb.length() > 0) {
            PluginManager.getInstance().getPlugin().execute("INSERT OR REPLACE INTO uinfo (account,name,icon,sign,gender,email,birth,mobile,ex,updatetime)" + sb);
        }
        NotificationCenter.post(UserServiceObserve.class.getSimpleName() + "/observeUserInfoUpdate", userInfoList);
    }

    /**
     * Only key 1 is read: its value turns the switch on when it parses to 1, and a non-numeric
     * value makes parseInt throw. If key 1 is absent, nothing is stored and true is still
     * dispatched.
     */
    public static void updateSwitchFromProtocol(SparseAttributes attributes) {
        boolean enabled = true;
        for (int i = 0; i < attributes.stringValues.size(); ++i) {
            switch (attributes.getKey(i)) {
                case 1:
                    enabled = Integer.parseInt(attributes.getValue(i)) == 1;
                    ConfigSwitch.setEnabled(enabled);
            }
        }
        EventDispatcher.dispatch(enabled);
    }

    /**
     * Copies profile keys 3 to 10 onto the current account's cached entry and saves it; other keys
     * are ignored. If that entry is not cached, the update is dropped.
     */
    public static void updateUserInfoFromProtocol(SparseAttributes attributes) {
        UserInfoEntry info = UserInfoCache.getUserInfo(NimSdkContext.getCurrentAccount());
        if (info != null) {
            for (int i = 0; i < attributes.stringValues.size(); ++i) {
                switch (attributes.getKey(i)) {
                    case 3:
                        info.name = attributes.getValue(i);
                        break;
                    case 4:
                        info.avatar = attributes.getValue(i);
                        break;
                    case 5:
                        info.signature = attributes.getValue(i);
                        break;
                    case 6:
                        // Integer.valueOf throws on a non-numeric gender, which ends the update
                        // before anything is saved.
                        info.gender = Integer.valueOf(attributes.getValue(i));
                        break;
                    case 7:
                        info.email = attributes.getValue(i);
                        break;
                    case 8:
                        info.birthday = attributes.getValue(i);
                        break;
                    case 9:
                        info.mobile = attributes.getValue(i);
                        break;
                    case 10:
                        info.extension = attributes.getValue(i);
                        break;
                }
            }
            saveUserInfo(info);
        }
    }

    public static void setBlacklisted(String account, boolean blacklisted) {
        int blacklistedValue = blacklisted ? 1 : 0;
        FriendRecord record = FriendRecordCache.getRecord(account);
        if (record == null) {
            record = new FriendRecord(account, 0, blacklistedValue, 0, 0);
        } else {
            record.blacklisted = blacklistedValue;
        }
        List<FriendRecord> records = new ArrayList<>(1);
        records.add(record);
        FriendRecordCache.saveRecords(records);

        // An added account goes in the first slot of the notify and a removed one in the second,
        // with the other slot null.
        BlackListChangedNotify notify = blacklisted ? new BlackListChangedNotify(account, null) : new BlackListChangedNotify(null, account);
        EventDispatcher.dispatch(notify);
    }

    /**
     * True only for a non-empty account other than the logged-in one whose friend time is 0 or
     * less.
     */
    public static boolean isStranger(String account) {
        if (!TextUtils.isEmpty(account) && !account.equals(NimSdkContext.getCurrentAccount())) {
            if (UserInfoCache.getFriendTime(account) <= 0L) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMuted(String account) {
        FriendRecord record = FriendRecordCache.getRecord(account);
        return record != null && record.isMuted();
    }

    public static boolean isNotBlacklisted(String account) {
        FriendRecord record = FriendRecordCache.getRecord(account);
        return record == null || !record.isBlacklisted();
    }

    /**
     * Up to 500 accounts go out as one payload carrying the caller's callback. Larger lists are
     * sent in chained batches, and UserInfoCallback carries their summed results back to the
     * caller. A null or empty list sends nothing, and the callback is never called.
     */
    public static void fetchUserInfo(List<String> accounts, FetchCallback completion) {
        if (accounts != null && !accounts.isEmpty()) {
            if (accounts.size() <= 500) {
                Payload payload = new StringListPayload(accounts);
                payload.callback = completion;
                SessionController.getInstance().send(payload);
            } else {
                fetchUserInfoInBatches(accounts, new ArrayList<UserInfoEntry>(accounts.size()), new UserInfoCallback(completion));
            }
        }
    }

    /**
     * Sends the first 500 accounts, or all of them if fewer, and flags whether more remain; the
     * response handler then calls back here with the rest. For 1200 accounts this gives requests
     * of 500, 500 and 200, and the last one is unflagged so it ends the chain.
     */
    public static void fetchUserInfoInBatches(List<String> accounts, ArrayList<UserInfoEntry> sumResults, RequestCallback<ArrayList<UserInfoEntry>> callback) {
        if (accounts != null && !accounts.isEmpty()) {
            boolean batched = accounts.size() > 500;
            List<String> request = accounts.subList(0, batched ? 500 : accounts.size());
            SessionController.getInstance().send(new UserInfoBatchRequest(new StringListPayload(request), sumResults, batched, accounts, callback));
        }
    }
}
