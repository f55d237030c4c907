/*
 * Static page helpers: a process-wide double-click guard and typed access to a Parcelable extra in
 * the activity's intent.
 */
package com.wellebex.user.a1.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;

/**
 * 页面小工具
 */
public class ContextUtil {

    /** 两次有效点击的最小间隔 */
    private static final long CLICK_INTERVAL = 500;

    /**
     * Time of the last accepted click, shared by every caller in the process; 0 means no click
     * yet.
     */
    private static long lastClickTime;

    /**
     * 点击是否有效：距上一次有效点击已过 CLICK_INTERVAL 时为 true（连点的第二下为 false）
     */
    public static boolean isFastClick() {
        // elapsedRealtime is not affected by wall-clock changes. Rejected clicks leave the
        // timestamp alone, so taps at 1000, 1300 and 1600 ms return true, false and true.
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** 页面 Intent 中 key 对应的 Parcelable，没有时为 null */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getBundleParcelable(Activity activity, String key) {
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle == null) {
            return null;
        }
        // The cast is unchecked; a Parcelable of another type fails with ClassCastException at the
        // point where the result is assigned.
        return (T) bundle.getParcelable(key);
    }
}
