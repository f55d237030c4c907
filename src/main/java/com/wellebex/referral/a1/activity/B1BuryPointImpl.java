/*
 * Tracking points that only write a debug log. A lazily created singleton hands out one
 * MessagePointer and one ReferralPointer. Each event method passes a fixed event name and its
 * parameters to log, which prints the name followed by the map, or the name alone for a null map.
 */
package com.wellebex.referral.a1.activity;

import android.util.Log;

import java.util.Map;

/**
 * 埋点：只记日志
 */
public class B1BuryPointImpl {
    private static final String TAG = "B1BuryPoint";
    private static B1BuryPointImpl instance;
    private final MessagePointer messagePointer = new MessagePointer();
    private final ReferralPointer referralPointer = new ReferralPointer();

    /**
     * synchronized so two threads calling this for the first time at once cannot create two
     * instances.
     */
    public static synchronized B1BuryPointImpl getInstance() {
        if (instance == null) {
            instance = new B1BuryPointImpl();
        }
        return instance;
    }

    public MessagePointer getMessagePointer() {
        return messagePointer;
    }

    public ReferralPointer getReferralPointer() {
        return referralPointer;
    }

    static void log(String event, Map<String, String> params) {
        // Example: event "referralList" with params {id=5} logs "referralList {id=5}"; with null
        // params it logs just "referralList".
        Log.d(TAG, event + (params == null ? "" : " " + params));
    }

    /** 消息相关的埋点 */
    public static class MessagePointer {
        /** 从悬浮菜单进入消息列表 */
        public void eventWithMessageListMainContent_float(Map<String, String> params) {
            log("messageListMainContent_float", params);
        }

        /** 点击转诊动态消息 */
        public void eventWithMessageListFloatContent(Map<String, String> params) {
            log("messageListFloatContent", params);
        }
    }

    /** 转诊相关的埋点 */
    public static class ReferralPointer {
        /** 进入转诊列表 */
        public void eventWithReferralList(Map<String, String> params) {
            log("referralList", params);
        }
    }
}
