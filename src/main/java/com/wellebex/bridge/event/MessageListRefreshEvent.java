package com.wellebex.bridge.event;

/**
 * EventBus event: messages of a group arrived; the lists of that group reload.
 */
public class MessageListRefreshEvent {

    private Long messageGroupId;
    private int messageGroupType;

    public MessageListRefreshEvent() {
    }

    public Long getMessageGroupId() {
        return messageGroupId;
    }

    public void setMessageGroupId(Long messageGroupId) {
        this.messageGroupId = messageGroupId;
    }

    public int getMessageGroupType() {
        return messageGroupType;
    }

    public void setMessageGroupType(int messageGroupType) {
        this.messageGroupType = messageGroupType;
    }
}
