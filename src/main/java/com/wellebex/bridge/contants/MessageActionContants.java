package com.wellebex.bridge.contants;

/**
 * Broadcast actions of the message module.
 */
public enum MessageActionContants {
    /** A tap on a message notification: bring the app to the front at that message. */
    ACTION_MESSAGE_BRINGTOFRONT_RECEIVER_A1("com.wellebex.hospitalcloud.clinic.yuntai.doctor.MESSAGE_BRINGTOFRONT_RECEIVER_A1");

    private final String action;

    MessageActionContants(String action) {
        this.action = action;
    }

    public String val() {
        return action;
    }
}
