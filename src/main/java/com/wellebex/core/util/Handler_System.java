package com.wellebex.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.wellebex.core.app.Ioc;

/**
 * 系统信息工具 (reads the app through Ioc)
 */
public class Handler_System {

    /**
     * The versionName of the app, "" when it cannot be read.
     */
    public static String getAppVersionNumber() {
        Context context = Ioc.getIoc().getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether the app was built debuggable.
     */
    public static boolean isDebug() {
        Context context = Ioc.getIoc().getApplication();
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int dip2px(int dip) {
        return ComponentUtil.dip2px(Ioc.getIoc().getApplication(), dip);
    }
}
