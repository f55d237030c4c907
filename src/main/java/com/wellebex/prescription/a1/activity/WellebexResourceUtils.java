/*
 * Singleton that finds a resource id from its type and name at run time through
 * Resources.getIdentifier. It always uses the application Context from Ioc and that Context's
 * package name, never a caller's Context.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Context;

import com.wellebex.core.app.Ioc;

/**
 * 按名称查资源id
 */
class WellebexResourceUtils {

    private static final WellebexResourceUtils INSTANCE = new WellebexResourceUtils();

    static WellebexResourceUtils getInstance() {
        return INSTANCE;
    }

    /**
     * type: "string"、"color"...；没有该资源时为 0
     */
    int getResouceIdByName(String type, String name) {
        Context context = Ioc.getIoc().getApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
