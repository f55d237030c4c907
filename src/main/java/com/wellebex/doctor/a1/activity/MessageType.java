/*
 * Maps each kind of message this package counts to the local message identity used to query it;
 * one kind is defined.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.bridge.enums.MessageEnums;

/**
 * 消息种类(对应本地消息的身份)
 */
enum MessageType {
    /** 询证(查询医生处方单)消息 */
    TYPE_CONSULATING(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC);

    final MessageEnums.MessageIdentityEnum identity;

    MessageType(MessageEnums.MessageIdentityEnum identity) {
        this.identity = identity;
    }
}
