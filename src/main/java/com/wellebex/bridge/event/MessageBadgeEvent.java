package com.wellebex.bridge.event;

import com.wellebex.bridge.enums.MessageEnums;

/**
 * EventBus event: the unread count of one kind of message changed; badges showing it refresh.
 */
public class MessageBadgeEvent {

    private final MessageEnums.MessageIdentityEnum identity;

    public MessageBadgeEvent(MessageEnums.MessageIdentityEnum identity) {
        this.identity = identity;
    }

    public MessageEnums.MessageIdentityEnum getIdentity() {
        return identity;
    }
}
