/*
 * Turns a tapped message notification into a started screen. Extras are read as text whatever
 * their stored type, and ids are parsed into Long or null. A group-consultation detail is tried
 * first, then a referral detail, then the app's launch screen. The in or out screen is chosen by
 * comparing the direction extra with DIRECTION_IN. Every started intent gets
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.wellebex.bridge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.util.Handler_String;
import com.wellebex.referral.a1.activity.GroupConsultInDetailActivity;
import com.wellebex.referral.a1.activity.GroupConsultOutDetailActivity;
import com.wellebex.referral.a1.activity.ReferralInDetailActivity;
import com.wellebex.referral.a1.activity.ReferralOutDetailActivity;

/**
 * 通知点击（MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER_A1）：转诊动态打开转出/转入详情（rtId、rrId），
 * 会诊动态打开发起/受邀会诊详情（ctId、ctrId）；方向（transDirection/consDirection）为 DIRECTION_IN 时是对方发给我的。
 * 其他消息把应用带到前台。附加字段可为数字或文字（消息列表从保存的内容 JSON 里取出的都是文字）。
 */
public class MessageBringToFrontReceiver extends BroadcastReceiver {

    /** 我发起的转诊/会诊 */
    public static final int DIRECTION_OUT = 1;
    /** 发给我的转诊/邀请我的会诊 */
    public static final int DIRECTION_IN = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        String classType = extra(intent, "classType");
        Long rtId = id(intent, BundleDataContants.BUNDLE_DATA_REFERRAL_RTID);
        Long ctId = id(intent, BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID);
        Intent open;
        // The consultation branch wins whenever ctId parses, unless classType names the referral
        // identity; a null classType also takes this branch.
        if (ctId != null && !MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType)) {
            // The comparison is against the text "2", so an int 2 extra and a "2" string extra
            // both select the incoming screen; any other or missing value selects the outgoing
            // one.
            boolean in = String.valueOf(DIRECTION_IN).equals(extra(intent, BundleDataContants.BUNDLE_DATA_GROUP_CONS_DIRECTION));
            open = new Intent(context, in ? GroupConsultInDetailActivity.class : GroupConsultOutDetailActivity.class);
            open.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, ctId.longValue());
            Long ctrId = id(intent, BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID);
            // The request id is added only for the incoming screen, and only when it parses.
            if (in && ctrId != null) {
                open.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, ctrId.longValue());
            }
        } else if (rtId != null) {
            boolean in = String.valueOf(DIRECTION_IN).equals(extra(intent, BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSDIRECTION));
            open = new Intent(context, in ? ReferralInDetailActivity.class : ReferralOutDetailActivity.class);
            open.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, rtId.longValue());
            Long rrId = id(intent, BundleDataContants.BUNDLE_DATA_REFERRAL_RRID);
            if (in && rrId != null) {
                open.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RRID, rrId.longValue());
            }
        } else {
            // The fallback for messages without ids; with no launch intent for this package,
            // nothing is started.
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (open == null) {
                return;
            }
            // Brings an existing task to the front instead of stacking a new launch screen on top
            // of it.
            open.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // Required because a receiver's context is not an activity, and starting an activity from
        // it needs a new task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }

    private static String extra(Intent intent, String key) {
        // get(key) accepts a value of any type, and toString turns numbers into their text, so
        // later parsing works for both.
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        return value == null ? null : value.toString();
    }

    private static Long id(Intent intent, String key) {
        String value = extra(intent, key);
        // A missing or blank extra gives null rather than an exception.
        if (Handler_String.isBlank(value)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed: " 42 " gives 42, while "4.2" or "abc" throw and fall
            // back to null.
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
