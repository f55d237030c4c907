/*
 * Converts dip to pixels by screen density, rounded to nearest: 3 dip at density 1.5 gives 4.5 +
 * 0.5 = 5.
 */
package com.wellebex.core.util;

import android.content.Context;

public class ComponentUtil {

    public static int dip2px(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
