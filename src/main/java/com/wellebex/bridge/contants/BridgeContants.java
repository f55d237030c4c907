package com.wellebex.bridge.contants;

/**
 * Constants shared by the modules.
 */
public class BridgeContants {

    /**
     * The kind of a referral ticket.
     */
    public enum ReferralType {
        UNKNOWN(-1);

        private final int value;

        ReferralType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
