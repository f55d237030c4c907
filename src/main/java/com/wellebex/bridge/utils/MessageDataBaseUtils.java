/*
 * Keeps the local message store in SQLite: contact identities, their messages and consultation
 * sessions, and answers list, count and unread queries over them. Most reads and writes are built
 * as raw SQL strings over table names from Table.get and run through the database from Ioc; a few
 * use Selector. Nearly every query limits rows to userId '0' or the current user's id from
 * getUsId(), so shared rows and the signed-in user's rows are seen together. Messages link to
 * identities through identityId, so the join queries only see messages whose identity row exists.
 * Failures are swallowed and turned into a default return value, usually false, 0, -1, null or an
 * empty list.
 */
package com.wellebex.bridge.utils;

import android.database.Cursor;

import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.entity.db.MessageContactResDB;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.db.table.Table;
import com.wellebex.core.util.Handler_String;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static helpers; each method opens its own query and needs no setup, though
 * many first call tableIsExit so that a missing table gives the default value instead of a query
 * error.
 */
public class MessageDataBaseUtils {

    /**
     * 保存类型对象 如果存在则更新，不存在则保存，返回 id
     *
     * @param identity
     * @return
     */
    public static int saveMessageIdentityRes(MessageIdentityResDB identity) {
        // Stays -1 when the role is unknown or any step throws, so callers can test for -1 to see
        // that nothing was stored.
        int identityId = -1;
        // Only roles listed in MessageIdentityEnum are stored; any other role skips the database
        // entirely.
        if (checkRole(identity.getRole())) {
            try {
                Selector selector = Selector.from(MessageIdentityResDB.class);
                // An identity is matched by role, id and patId together, so the same contact id
                // under another patient is a separate row.
                selector.where("role", "=", identity.getRole());
                selector.and("id", "=", identity.getId());
                selector.and("patId", "=", identity.getPatId());
                // Only the notify role also keys on dcbId, so notify identities differing just in
                // dcbId are kept apart while other roles ignore dcbId.
                if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(identity.getRole())) {
                    selector.and("dcbId", "=", identity.getDcbId());
                }
                MessageIdentityResDB identityExit = Ioc.getIoc().getDb().findFirst(selector);
                if (identityExit == null) {
                    // After the insert the same selector is run again to read back the stored row,
                    // which carries the identityId assigned on save.
                    Ioc.getIoc().getDb().saveBindingId(identity);
                    identityExit = Ioc.getIoc().getDb().findFirst(selector);
                } else {
                    // For an existing row the fields are updated from the passed object, but the
                    // id returned below is taken from the row read before the update.
                    Ioc.getIoc().getDb().update(identity);
                }
                // If the read-back after insert finds nothing, this throws, the catch swallows it
                // and -1 is returned.
                identityId = identityExit.getIdentityId();
            } catch (Exception e) {
            }
        }
        return identityId;
    }

    /**
     * Returns true when role equals the identity string of some MessageIdentityEnum constant; a
     * null role never matches because equals is called on the enum value, so it gives false.
     */
    public static boolean checkRole(String role) {
        boolean result = false;
        MessageEnums.MessageIdentityEnum[] identityEnums = MessageEnums.MessageIdentityEnum.values();
        // values() on an enum yields a fresh array, so this guard only matters if the enum has no
        // constants, in which case every role is rejected.
        if (identityEnums == null || identityEnums.length <= 0) {
            return result;
        }
        for (MessageEnums.MessageIdentityEnum en : identityEnums) {
            if (en.getIdentity().equals(role)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 保存消息对象
     *
     * @param message
     * @return
     */
    public static boolean saveMessageContentRes(MessageContentResDB message) {
        // True only when a new row was written; a duplicate or any exception leaves it false.
        boolean result = false;
        try {
            Selector selector = Selector.from(MessageContentResDB.class);
            // Duplicates are detected by identityId plus uuId, so the same uuId under another
            // identity is saved as a new message.
            selector.where("identityId", "=", message.getIdentityId());
            selector.and("uuId", "=", message.getUuId());
            MessageContentResDB messageExit = Ioc.getIoc().getDb().findFirst(selector);
            // Existing messages are never updated here; a second save of the same message is
            // ignored.
            if (messageExit == null) {
                Ioc.getIoc().getDb().saveBindingId(message);
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Looks the message up by uuId alone, without the user filter, and reports whether it has been
     * played.
     */
    public static boolean isMessagePlayed(String uuId) {

        // Defaults to true, so a missing message or a failed query is treated as already played;
        // only a found row with isPlay 0 gives false.
        boolean result = true;
        try {
            Selector selector = Selector.from(MessageContentResDB.class);
            selector.where("uuId", "=", uuId);
            MessageContentResDB messageExit = Ioc.getIoc().getDb().findFirst(selector);
            if (messageExit != null) {
                //0 - 未播放 1 - 播放
                if (messageExit.getIsPlay() == 0) {
                    result = false;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Marks every visible message with this uuId as played, with isPlay set to '1'; returns true
     * once the statement runs, even if no row matched.
     */
    public static boolean upDataMessagePlayStateRes(String uuId) {
        boolean result = false;
        // A blank uuId returns false before any query is built.
        if (Handler_String.isBlank(uuId)) return result;
        try {
            // A missing table returns false instead of letting the update fail.
            if (!tableIsExit(MessageContentResDB.class)) {
                return result;
            }
            StringBuilder sqlStr = new StringBuilder("update " + Table.get(MessageContentResDB.class).getTableName() + " set isPlay = '1'");
            sqlStr.append(" where uuId = '" + uuId + "' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取联系人列表
     *
     * @param offset
     * @param limit
     *
     * @return
     */
    public static List<MessageContactResDB> getMessageContactListRes(int offset, int limit) {
        // Returned unchanged when the query throws, so callers get an empty list in that case.
        List<MessageContactResDB> contactList = new ArrayList<MessageContactResDB>();
        try {
            // Builds one row per identity: its latest message date via max(b.date), and, by
            // SQLite's rule for bare columns beside max(), b.content and b.contentState from that
            // same latest message.
            StringBuilder sbSql = new StringBuilder("SELECT a.identityId, a.role, a.id, a.name, a.logo, b.content, max(b.date) date," +
                    " (SELECT count(*) FROM " + MessageContentResDB.class.getCanonicalName().replaceAll("\\.", "_") + " d " +
                    "WHERE d.identityId = a.identityId AND d.isRead = '0' AND ");
            // unReadNum counts the identity's messages with isRead '0' that are shared or belong
            // to the current user.
            sbSql.append("(d.userId = '0' OR d.userId = '" + WellebexUserManager.getInstance().getUsId() + "') ) unReadNum, b.contentState ");
            sbSql.append("FROM " + Table.get(MessageContentResDB.class).getTableName() + " b, " + Table.get(MessageIdentityResDB.class).getTableName() + " a ");
            sbSql.append("WHERE a.identityId = b.identityId AND (b.userId = '0' OR b.userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            // Groups are ordered newest first by their latest message date.
            sbSql.append(" GROUP BY a.identityId ORDER BY b.date DESC LIMIT ");
            // offset is a page index, not a row count: with offset 2 and limit 20 the query reads
            // LIMIT 20 OFFSET 40, rows 41 to 60.
            sbSql.append(limit).append(" OFFSET ").append(offset * limit);
            contactList = Ioc.getIoc().getDb().findAll(sbSql.toString(), MessageContactResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
        } catch (Exception e) {
        }
        return contactList;
    }

    /**
     * 获取联系人数量
     *
     * @return
     */
    public static int getMessageContactCount() {
        // Stays 0 when the identity table is missing or the query fails.
        int count = 0;
        try {
            if (!tableIsExit(MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            // Counts identity rows that are shared or belong to the current user, whether or not
            // they have messages.
            sb.append("SELECT COUNT(MI.identityId) AS C FROM ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE (MI.userId='0' OR MI.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                // COUNT gives a single row; the loop keeps the value of the last row read, which
                // here is that one row.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                // The cursor is closed only on the normal path; an exception thrown while reading
                // skips this line.
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 获取未读消息数量
     *
     * @return
     */
    public static int getMessageUnreadCount() {
        // Counts unread messages across all roles for the current user.
        int count = 0;
        try {
            // Both tables are needed because the query joins them; if either is missing the count
            // is 0.
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            // Joining on identityId means unread messages whose identity row is gone are not
            // counted.
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 获取系统消息
     *
     * @param offset
     * @param limit
     * @return
     */
    public static List<MessageContentResDB> getSysMessageByPagedRes(int offset, int limit) {

        // Starts as an empty list so failures still return a non-null value.
        List<MessageContentResDB> list = new ArrayList<MessageContentResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            // Pages the messages of system-role identities, newest first; as elsewhere OFFSET is
            // offset times limit, so offset 0 with limit 10 gives the first ten.
            sb.append("SELECT M.* FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("') ORDER BY M.date DESC LIMIT ").append(limit).append(" OFFSET ").append(offset * limit);
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageContentResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            // A null or empty result is replaced with a new list so callers can iterate without a
            // null check.
            if (list == null || list.size() == 0) {
                list = new ArrayList<MessageContentResDB>();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 获取系统消息数量
     *
     * @return
     */
    public static int getSysMessageListCount() {
        // Counts the same rows that getSysMessageByPagedRes pages through, so the two can be used
        // together for paging.
        int count = 0;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
            // Resets the count on failure, so a value read before an exception is not returned.
            count = 0;
        }

        return count;
    }


    /**
     * 获取渠道消息
     *
     * @param offset
     * @param limit
     * @return
     */
    public static List<MessageContentResDB> getAssistantMessageByPagedRes(int offset, int limit) {

        // Same paging as the system list but for channel-role identities.
        List<MessageContentResDB> list = new ArrayList<MessageContentResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT M.* FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("') ORDER BY M.date DESC LIMIT ").append(limit).append(" OFFSET ").append(offset * limit);
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageContentResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            // Handler_Verify.isListTNull decides whether the result is replaced with a new empty
            // list.
            if (Handler_Verify.isListTNull(list)) {
                list = new ArrayList<MessageContentResDB>();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 获取渠道消息数量
     *
     * @return
     */
    public static int getAssistantMessageListCount() {
        // Counts the rows that getAssistantMessageByPagedRes pages through, with the same role and
        // user filters.
        int count = 0;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }

        return count;
    }

    /**
     * 获取转诊消息
     *
     * @param offset
     * @param limit
     * @return
     */
    public static List<MessageContentResDB> getReferralMessageByPagedRes(int offset, int limit) {

        // Same paging as the system list but for referral-role identities.
        List<MessageContentResDB> list = new ArrayList<MessageContentResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT M.* FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("') ORDER BY M.date DESC LIMIT ").append(limit).append(" OFFSET ").append(offset * limit);
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageContentResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            if (Handler_Verify.isListTNull(list)) {
                list = new ArrayList<MessageContentResDB>();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 获取转诊消息数量
     *
     * @return
     */
    public static int getReferralMessageListCount() {
        // Counts the rows that getReferralMessageByPagedRes pages through.
        int count = 0;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }

        return count;
    }

    /**
     * 获取群体消息
     *
     * @param offset
     * @param limit
     * @return
     */
    public static List<MessageContentResDB> getConsGroupDyMsgByPagedRes(int offset, int limit) {

        // Same paging as the system list but for identities with the consultation dynamic role.
        List<MessageContentResDB> list = new ArrayList<MessageContentResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT M.* FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("') ORDER BY M.date DESC LIMIT ").append(limit).append(" OFFSET ").append(offset * limit);
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageContentResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            if (Handler_Verify.isListTNull(list)) {
                list = new ArrayList<MessageContentResDB>();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 获取群体消息数量
     *
     * @return
     */
    public static int getConsGroupDyMsgListCount() {
        // Counts the rows that getConsGroupDyMsgByPagedRes pages through.
        int count = 0;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity()).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return count;
    }


    /**
     * 获取转诊未读消息
     *
     * @return java.util.List<com.wellebex.bridge.entity.db.MessageContentResDB>
     */
    public static List<MessageContentResDB> getReferralUnreadMsgRes() {
        // Returns every unread referral message for the current user in one list, with no paging
        // or ordering.
        List<MessageContentResDB> list = new ArrayList<MessageContentResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT M.* FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity()).append("' AND M.isRead='0' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageContentResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            if (Handler_Verify.isListTNull(list)) {
                list = new ArrayList<MessageContentResDB>();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 获取群体未读消息
     *
     * @return java.util.List<com.wellebex.bridge.entity.db.MessageContentResDB>
     */
    public static List<MessageContentResDB> getGroupConsUnreadMsgRes() {
        // Returns every unread message of the consultation dynamic role for the current user,
        // unpaged and unordered.
        List<MessageContentResDB> list = new ArrayList<MessageContentResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT M.* FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity()).append("' AND M.isRead='0' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageContentResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            if (Handler_Verify.isListTNull(list)) {
                list = new ArrayList<MessageContentResDB>();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 按角色获取未读消息数量
     *
     * @return
     */
    public static int getUnReadCountByRoleCount(String role, String dcbId) {
        // Counts unread messages of one role, narrowed by dcbId.
        int count = 0;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            // role goes straight into the SQL text, so it must be one of the stored role strings
            // to match anything.
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0'").append(" AND MI.role='").append(role).append("' AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            // A blank dcbId matches only identities without a dcbId (null or empty); a given dcbId
            // matches that value exactly, so one role can yield separate counts per dcbId.
            if (Handler_String.isBlank(dcbId)) {
                sb.append(" AND (MI.dcbId ISNULL OR MI.dcbId = '' OR MI.dcbId = null)");
            } else {
                sb.append(" AND MI.dcbId='").append(dcbId).append("'");
            }
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 获取部分类型消息未读数量
     *
     * @return
     */
    public static int getSysAssistantUnReadListCount() {
        // Counts unread messages across four roles at once: channel, system, MYP and referral.
        int count = 0;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            // The role alternatives are wrapped in parentheses so the OR does not escape the
            // isRead and user conditions that follow.
            sb.append("SELECT COUNT(M.messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" M, ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" MI WHERE M.identityId=MI.identityId AND M.isRead='0' AND (MI.role='");
            sb.append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity()).append("'").append(" OR MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity()).append("'").append(" OR MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity()).append("'").append(" OR MI.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity()).append("') AND (M.userId='0' OR M.userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 更新消息状态
     *
     * @param identityId
     * @return
     */
    public static boolean updateMsgState(int identityId) {
        // Marks every unread visible message of one identity as read; true means the statement
        // ran, not that rows changed.
        boolean result = false;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return result;
            }
            StringBuilder sqlStr = new StringBuilder("update " + Table.get(MessageContentResDB.class).getTableName() + " set isRead = '1'");
            // identityId is written as a quoted text literal; the comparison still has to match
            // the stored column value.
            sqlStr.append(" where isRead = '0' and identityId = '" + identityId + "' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 更新消息状态
     *
     * @param consId
     * @return
     */
    public static boolean updateMsgStateByConsId(String consId) {
        // Marks read all unread visible messages tied to one consultation id.
        boolean result = false;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return result;
            }
            StringBuilder sqlStr = new StringBuilder("update " + Table.get(MessageContentResDB.class).getTableName() + " set isRead = '1'");
            sqlStr.append(" where isRead = '0' and (consId = '" + consId + "') and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 更新老版本数据消息状态
     */
    public static void updateBeforeVersionMsgState() {
        // Marks read the unread messages that have no consultation id, consId '0' or null, and
        // belong to identities of any role other than system, channel, referral and consultation
        // dynamic.
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return;
            }
            // The role subquery has no user filter, so it picks identity rows of every user; the
            // outer user filter still limits which messages change.
            StringBuffer sqlStr = new StringBuffer("update ").append(Table.get(MessageContentResDB.class).getTableName())
                    .append(" set isRead = '1' where isRead = '0' and (consId = '0' OR consId ISNULL) " +
                            "and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "') " +
                            "and identityId in (select identityId from ")
                    .append(Table.get(MessageIdentityResDB.class).getTableName())
                    .append(" where role != '" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity() + "' ")
                    .append("and role != '" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity() + "' ")
                    .append("and role != '" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity() + "' ")
                    .append("and role != '" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity() + "')");

            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
        } catch (Exception e) {

        }
    }

    /**
     * 更新消息状态
     *
     * @param contactId
     * @return
     */
    public static boolean updateMsgStateByContactId(String contactId) {
        // Marks read every visible message of the identity whose contact id equals contactId,
        // whatever its current isRead value.
        boolean result = false;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return result;
            }
            StringBuffer sqlStr = new StringBuffer("update " + Table.get(MessageContentResDB.class).getTableName() + " set isRead = '1' " +
                    "where (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "') " +
                    "and identityId = (select identityId from " + Table.get(MessageIdentityResDB.class).getTableName() + " where id='" + contactId + "')");
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * 保存咨询会话 如果存在直接返回，不存在则保存后返回
     *
     * @param cons
     * @return
     */
    public static ConsulationResponseResDB saveConsIdRes(ConsulationResponseResDB cons) {
        // Stays null when the lookup and the insert both fail or an exception is thrown.
        ConsulationResponseResDB consulation = null;
        try {

            Selector selector = Selector.from(ConsulationResponseResDB.class);
            // Sessions are keyed by consId alone; an existing session is returned as stored and
            // not updated from cons.
            selector.where("consId", "=", cons.getConsId());
            consulation = Ioc.getIoc().getDb().findFirst(selector);
            if (consulation == null) {
                // After saving, the row is read back so the returned object reflects the stored
                // record, including any id set on save.
                Ioc.getIoc().getDb().saveBindingId(cons);
                consulation = Ioc.getIoc().getDb().findFirst(selector);
            }
        } catch (Exception e) {

        }
        return consulation;

    }

    /**
     * 更新咨询会话首次回复状态
     *
     * @param id 咨询会话 localId
     * @return
     */
    public static boolean upDateConsFirstReplyState(long id) {
        // Sets isReply to '1' on the session with this localId; returns true once the update runs,
        // even if no row matched.
        boolean result = false;
        try {
            // Only the session table is checked because this update touches no other table.
            if (!tableIsExit(ConsulationResponseResDB.class)) {
                return result;
            }
            StringBuilder sqlStr = new StringBuilder("update " + Table.get(ConsulationResponseResDB.class).getTableName()
                    + " set isReply = '1'");
            sqlStr.append(" where localId = '" + id + "' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 根据 consId 获取咨询会话
     *
     * @param consId
     * @return
     */
    public static ConsulationResponseResDB getConsResponseByConsIdRes(String consId) {
        // Returns null when no session has this consId or the query throws; no user filter is
        // applied.
        ConsulationResponseResDB consulation = null;
        try {
            Selector selector = Selector.from(ConsulationResponseResDB.class);
            selector.where("consId", "=", consId);
            consulation = Ioc.getIoc().getDb().findFirst(selector);
        } catch (Exception e) {
        }
        return consulation;

    }

    /**
     * 获取常用语通讯录
     *
     * @return
     */
    public static List<MessageContactResDB> getMessageCommonRes() {
        // Builds the contact list for a fixed set of roles, without paging.
        List<MessageContactResDB> contactList = new ArrayList<MessageContactResDB>();
        try {
            // Like getMessageContactListRes, each identity's row takes content and contentState
            // from its latest message, and the inner count must name the same table as the outer
            // join.
            StringBuilder sbSql = new StringBuilder("SELECT a.identityId, a.role, a.id, a.name, a.logo, b.content, max(b.date) date," +
                    " (SELECT count(*) FROM " + MessageContentResDB.class.getCanonicalName().replaceAll("\\.", "_") + " d " +
                    "WHERE d.identityId = a.identityId AND d.isRead = '0' AND ");
            // Also selects the latest message's consId and the identity's dcbId, which the paged
            // contact list does not return.
            sbSql.append("(d.userId = '0' OR d.userId = '" + WellebexUserManager.getInstance().getUsId() + "') ) unReadNum, b.contentState, b.consId, a.dcbId ");
            sbSql.append("FROM " + Table.get(MessageContentResDB.class).getTableName() + " b, " + Table.get(MessageIdentityResDB.class).getTableName() + " a ");
            sbSql.append("WHERE a.identityId = b.identityId AND (b.userId = '0' OR b.userId = '" + WellebexUserManager.getInstance().getUsId() + "') AND (a.role='");
            //只取以下角色：CHA,SYS,MYDOC,REFERRAL,CONS_DYNAMIC,MYP
            sbSql.append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity()).append("'");
            sbSql.append(" OR ").append("a.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity()).append("'");
            sbSql.append(" OR ").append("a.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity()).append("'");
            sbSql.append(" OR ").append("a.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity()).append("'");
            sbSql.append(" OR ").append("a.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity()).append("'");
            sbSql.append(" OR ").append("a.role='").append(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity()).append("')");
            // Rows are ordered newest first by each identity's latest message date; every matching
            // identity is returned at once.
            sbSql.append(" GROUP BY a.identityId ORDER BY b.date DESC");
            List<MessageContactResDB> tempList = Ioc.getIoc().getDb().findAll(sbSql.toString(), MessageContactResDB.class, MessageContentResDB.class, MessageIdentityResDB.class);
            // If findAll returns null, addAll throws, the catch swallows it and the list stays
            // empty.
            contactList.addAll(tempList);
        } catch (Exception e) {
        }
        return contactList;
    }


    /**
     * Counts unread, visible messages with this consId, reading the content table alone, so
     * messages without an identity row are still counted.
     */
    public static int getMessageUnreadCountByConsId(String consId) {
        int count = 0;
        try {
            // Only the content table is checked because the query does not join identities.
            if (!tableIsExit(MessageContentResDB.class)) {
                return count;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("SELECT COUNT(messageId) AS C FROM ").append(Table.get(MessageContentResDB.class).getTableName()).append(" WHERE consId='").append(consId);
            sb.append("' AND isRead='0' AND (userId='0' OR userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");

            Cursor cursor = Ioc.getIoc().getDb().execQuery(sb.toString());
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    count = cursor.getInt(cursor.getColumnIndex("C"));
                    cursor.moveToNext();
                }
                IOUtils.closeQuietly(cursor);
            }
        } catch (Exception e) {
        }
        return count;
    }


    /**
     * Marks read every unread visible message except those whose consId is in orderIdList or whose
     * identityId is in identityIdList.
     */
    public static void upDateUnReadStateByorderIdList(List<String> orderIdList, List<Integer> identityIdList) {
        try {
            if (!tableIsExit(MessageContentResDB.class)) {
                return;
            }
            StringBuilder sqlStr = new StringBuilder("update " + Table.get(MessageContentResDB.class).getTableName() + " set isRead = '1'");
            sqlStr.append(" where isRead = '0' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            // A null or empty orderIdList adds no exclusion, so with both lists empty every unread
            // visible message becomes read.
            if (orderIdList != null && orderIdList.size() > 0) {
                // For orderIdList [A, B] this yields and (consId != 'A' and consId != 'B'); the
                // loop writes all but the last id, and the last is appended with the closing
                // parenthesis.
                sqlStr.append(" and (consId != '");
                for (int i = 0; i < orderIdList.size() - 1; i++) {
                    sqlStr.append(orderIdList.get(i)).append("' and consId != '");
                }
                sqlStr.append(orderIdList.get(orderIdList.size() - 1)).append("')");
            }
            // identityIds are numbers and are written without quotes; [3, 7] gives and (identityId
            // != 3 and identityId != 7).
            if (identityIdList != null && identityIdList.size() > 0) {
                sqlStr.append(" and (identityId != ");
                for (int i = 0; i < identityIdList.size() - 1; i++) {
                    sqlStr.append(identityIdList.get(i)).append(" and identityId != ");
                }
                sqlStr.append(identityIdList.get(identityIdList.size() - 1)).append(")");
            }

            // In SQL a null consId makes consId != 'A' unknown rather than true, so with a
            // non-empty orderIdList rows with null consId are left unread.
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Finds the first message with this consId for exactly the given userId; shared rows with
     * userId '0' are not included unless userId is '0'. Returns null when none is found or the
     * query fails.
     */
    public static MessageContentResDB getContentByOrderId(String orderId, String userId) {
        MessageContentResDB messageContentDB = null;
        try {
            Selector selector = Selector.from(MessageContentResDB.class);
            selector.where("consId", "=", orderId);
            selector.and("userId", "=", userId);
            messageContentDB = Ioc.getIoc().getDb().findFirst(selector);
        } catch (Exception e) {
        }
        return messageContentDB;
    }

    /**
     * 获取所有联系人
     *
     * @return
     */
    public static List<MessageIdentityResDB> getIdentityIds() {
        // Only identityId, role and dcbId are selected, so the returned objects have just those
        // fields filled.
        List<MessageIdentityResDB> list = new ArrayList<MessageIdentityResDB>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("select identityId, role, dcbId from ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" where (userId='0' or userId='").append(WellebexUserManager.getInstance().getUsId()).append("')");
            list = Ioc.getIoc().getDb().findAll(sb.toString(), MessageIdentityResDB.class, MessageIdentityResDB.class);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 删除某一个联系人
     *
     * @param data
     * @return
     */
    public static boolean deleteIdentity(MessageIdentityResDB data) {
        // A null argument returns false without touching the database.
        boolean result = false;
        if (null == data)
            return result;
        try {
            StringBuffer sb = new StringBuffer();
            // Deletes the identity matching role, patId and id among shared and current-user rows;
            // its messages stay in the content table.
            sb.append("delete from ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" where role='").append(data.getRole()).append("' and patId='").append(data.getPatId()).append("' and id='").append(data.getId()).append("' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            // A blank dcbId deletes only rows without a dcbId; otherwise only the row with that
            // dcbId, matching the dcbId rule of getUnReadCountByRoleCount.
            if (Handler_String.isBlank(data.getDcbId())) {
                sb.append(" and (dcbId isnull or dcbId = '' or dcbId = null)");
            } else {
                sb.append(" and dcbId='").append(data.getDcbId()).append("'");
            }
            Ioc.getIoc().getDb().execNonQuery(sb.toString());
            // True once the delete runs, even if nothing matched.
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 删除某一个联系人的所有消息
     *
     * @param identityId
     * @return
     */
    public static boolean deleteMessageByIdentityRes(int identityId) {
        // Deletes all visible messages of one identity; the identity row itself is kept.
        boolean result = false;
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("delete from ").append(Table.get(MessageContentResDB.class).getTableName()).append(" where identityId='").append(identityId).append("' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
            Ioc.getIoc().getDb().execNonQuery(sb.toString());
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Finds the first identity matching role, id, patId and the dcbId rule, or returns null.
     */
    public static MessageIdentityResDB getIdentityByConditionRes(String role, String id, Long patId, String dcbId) {
        MessageIdentityResDB identityResDB = null;
        StringBuffer sbSQL = new StringBuffer();
        // The SQL is built before the try, so an exception while building it reaches the caller
        // instead of giving null.
        sbSQL.append("select * from ").append(Table.get(MessageIdentityResDB.class).getTableName()).append(" where role='").append(role).append("' and id='").append(id).append("' and patId='").append(patId).append("' and (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "')");
        if (Handler_String.isBlank(dcbId)) {
            sbSQL.append(" and (dcbId isnull or dcbId = '' or dcbId = null)");
        } else {
            sbSQL.append(" and dcbId='").append(dcbId).append("'");
        }
        try {
            List<MessageIdentityResDB> list = Ioc.getIoc().getDb().findAll(sbSQL.toString(), MessageIdentityResDB.class, MessageIdentityResDB.class);
            // An empty result returns null here; the non-empty case returns the first row found.
            if (Handler_Verify.isListTNull(list)) {
                return null;
            } else {
                return list.get(0);
            }
        } catch (Exception e) {
        }

        return identityResDB;
    }

    /**
     * Marks read every visible message of the identity found by contact id, role, patId and the
     * dcbId rule, whatever its current isRead value.
     */
    public static boolean updateMsgStateByIdentity(String role, String contactId, long patId, String dcbId) {
        boolean result = false;
        try {
            if (!tableIsExit(MessageContentResDB.class, MessageIdentityResDB.class)) {
                return result;
            }
            StringBuffer sqlStr = new StringBuffer("update " + Table.get(MessageContentResDB.class).getTableName() + " set isRead = '1' " +
                    "where (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "') " +
                    "and identityId = (select identityId from " + Table.get(MessageIdentityResDB.class).getTableName() + " where id='" + contactId + "' and role='" + role + "' and patId='" + patId + "'");
            // As in deleteIdentity, a blank dcbId matches only identities without a dcbId.
            if (Handler_String.isBlank(dcbId)) {
                sqlStr.append(" and (dcbId isnull or dcbId = '' or dcbId = null))");
            } else {
                sqlStr.append(" and dcbId='").append(dcbId).append("')");
            }
            // If the subquery finds no identity it yields null, identityId = null matches nothing,
            // and the method still returns true.
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 更新消息状态
     *
     * @param messageId
     * @return
     */
    public static boolean updateMsgStateByMessageId(int messageId) {
        // Marks one message as read by messageId, limited to shared and current-user rows; true
        // once the update runs.
        boolean result = false;
        try {
            if (!tableIsExit(MessageContentResDB.class)) {
                return result;
            }
            StringBuffer sqlStr = new StringBuffer("update " + Table.get(MessageContentResDB.class).getTableName() + " set isRead = '1' " +
                    "where (userId = '0' or userId = '" + WellebexUserManager.getInstance().getUsId() + "') " +
                    "and messageId = '" + messageId + "'");
            Ioc.getIoc().getDb().execNonQuery(sqlStr.toString());
            result = true;
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Returns true only when every given entity's table exists; an empty or null argument gives
     * false.
     */
    private static boolean tableIsExit(Class<?>... entityType) {
        boolean result = false;
        if (null != entityType && entityType.length > 0) {
            for (int i = 0; i < entityType.length; i++) {

                // Table.get supplies the table name and a flag remembering that the table was
                // already found, so later calls skip the sqlite_master query.
                Table table = Table.get(entityType[i]);
                if (!table.isCheckDatabase()) {
                    Cursor cursor = null;
                    try {
                        // Asks sqlite_master how many tables carry this name; the count is 1 when
                        // the table exists and 0 otherwise.
                        cursor = Ioc.getIoc().getDb().execQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='" + table.getTableName() + "'");
                        // No cursor or no row is treated as a missing table, and the method
                        // returns false at once without checking the remaining entities.
                        if (null == cursor || !cursor.moveToNext()) {
                            return false;
                        }
                        int count = cursor.getInt(0);
                        if (count <= 0) {
                            return false;
                        }
                        // The flag is set only after the table is seen, so a missing table is
                        // looked up again on the next call.
                        table.setCheckDatabase(true);
                        result = true;
                    } finally {
                        // The finally block closes the cursor on every path, including the early
                        // returns above.
                        IOUtils.closeQuietly(cursor);
                    }
                } else {
                    // A table already confirmed earlier counts as present without a query.
                    result = true;
                }
            }
        }
        return result;
    }


}
