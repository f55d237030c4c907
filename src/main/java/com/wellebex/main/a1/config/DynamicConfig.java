package com.wellebex.main.a1.config;

import android.content.Context;

import com.ali.fixHelper;

/**
 * 动态参数更新
 */
public class DynamicConfig {
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes.
     */
    private static final int UPDATE_INTERVAL = 1000 * 60 * 30; //更新间隔30分钟
    private Context context;

    // Hands the native methods of this class to the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{4926, 4927, 4928});
    }

    // Accessor used by the request listener class
    static void access$000(DynamicConfig config, String updateTime) {
        config.updateConfigTime(updateTime);
    }

    public DynamicConfig(Context context) {
        this.context = context;
    }

    public native void updateDynamicConfig();

    private native void updateConfigTime(String updateTime);

    private native void updatePrescriptionSwitch(long curr);

}
