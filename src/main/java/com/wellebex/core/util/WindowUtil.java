/*
 * Returns the screen height in pixels from the context's display metrics.
 */
package com.wellebex.core.util;

import android.content.Context;

public class WindowUtil {

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
