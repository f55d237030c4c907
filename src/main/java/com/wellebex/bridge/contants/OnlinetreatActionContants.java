package com.wellebex.bridge.contants;

/**
 * Intent actions of the online treatment module.
 */
public enum OnlinetreatActionContants {
    /** A patient's video call comes in: open the calling screen. */
    ACTION_ONLINETREAT_CALLING_A1("com.wellebex.hospitalcloud.clinic.yuntai.doctor.ONLINETREAT_CALLING_A1");

    private final String action;

    OnlinetreatActionContants(String action) {
        this.action = action;
    }

    public String val() {
        return action;
    }
}
