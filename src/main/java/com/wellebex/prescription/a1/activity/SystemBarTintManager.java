/*
 * Gives the status bar the toolbar's colour when the toolbar has a solid colour background.
 */
package com.wellebex.prescription.a1.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;

/**
 * 状态栏与标题栏同色
 */
class SystemBarTintManager {

    /**
     * 标题栏背景为纯色时，状态栏取同一颜色
     */
    static void setCompat(Activity activity, Toolbar toolbar) {
        Drawable background = toolbar.getBackground();
        // Any other background, or none, leaves the status bar colour unchanged.
        if (background instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
        }
    }
}
