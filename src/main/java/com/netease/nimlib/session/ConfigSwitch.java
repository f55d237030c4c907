/*
 * Holds one process-wide on/off flag, which starts on; it is volatile, so a write from one thread
 * is seen by readers on other threads.
 */
package com.netease.nimlib.session;

/**
 * 服务器下发的总开关（FriendHelper.updateSwitchFromProtocol）
 */
public final class ConfigSwitch {
    private static volatile boolean enabled = true;

    private ConfigSwitch() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
