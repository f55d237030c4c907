/*
 * Reads the unread count from the local message database for the identity tied to the given
 * MessageType.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.bridge.utils.MessageDataBaseUtils;

/**
 * 本地消息的未读数量
 */
class MessageManager {

    static int getMessageCount(MessageType type) {
        return MessageDataBaseUtils.getUnReadCountByRoleCount(type.identity.getIdentity(), null);
    }
}
