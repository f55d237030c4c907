package com.wellebex.main.a1.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.request.SystemRequestManager;

/**
 * 动态参数更新
 */
public class DynamicConfig {
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes.
     */
    private static final int UPDATE_INTERVAL = 1000 * 60 * 30; //更新间隔30分钟
    private Context context;

    private static final String PREFERENCES_NAME = "wellebexDynamicConfig";
    private static final String KEY_UPDATE_TIME = "updateTime";
    private static final String KEY_CHECK_TIME = "checkTime";

    // Hands the method ids of this class to the hotfix runtime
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

    /**
     * Asks for the parameters changed since the last update, at most once per UPDATE_INTERVAL.
     */
    public void updateDynamicConfig() {
        long curr = System.currentTimeMillis();
        if (curr - getPreferences().getLong(KEY_CHECK_TIME, 0) >= UPDATE_INTERVAL) {
            updatePrescriptionSwitch(curr);
        }
    }

    /**
     * Keeps the update time the server gave with the parameters (sent back next time).
     */
    private void updateConfigTime(String updateTime) {
        getPreferences().edit().putString(KEY_UPDATE_TIME, updateTime).apply();
    }

    /**
     * Notes the check time and requests the dynamic parameters (PRESCRIPT_SWITCH etc.); DynamicConfig$1
     * saves them.
     */
    private void updatePrescriptionSwitch(long curr) {
        getPreferences().edit().putLong(KEY_CHECK_TIME, curr).apply();
        SystemRequestManager.getDynamicConfig(context, getPreferences().getString(KEY_UPDATE_TIME, ""), new DynamicConfig$1(this));
    }

    /**
     * The saved parameters: value by paramCode (SystemEnums.ParamCode), plus the update and check
     * times.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    SharedPreferences getPreferences() {
        return getPreferences(context);
    }

}
