/*
 * Static helpers for form screens: a red marker for required fields, null-tolerant string checks,
 * a screen hit test for views, and string resource lookup.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 身份审核页用到的字符串与视图小工具
 */
public class BaseUtil {

    /**
     * 给标题设置文字；必填项在前面加红色“*”
     */
    public static void setIntroductionStrSpan(Context context, TextView textView, boolean isNecessary, String text) {
        if (textView == null) {
            return;
        }
        // Optional fields get the text unchanged.
        if (!isNecessary) {
            textView.setText(text);
            return;
        }
        SpannableString span = new SpannableString("*" + text);
        // The span from 0 to 1 colours only the added asterisk; the label keeps the view's own
        // colour.
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** 两个字符串相同（都为 null 也算相同） */
    public static boolean compareString(String one, String two) {
        return one == null ? two == null : one.equals(two);
    }

    public static boolean isBlank(String str) {
        // Strings of only whitespace count as blank, because trim removes it.
        return str == null || str.trim().length() == 0;
    }

    /** 每一个都不为空白 */
    public static boolean isNoStrBlank(String... strs) {
        // A null array gives false, but an empty argument list gives true because no element
        // fails.
        if (strs == null) {
            return false;
        }
        for (String str : strs) {
            if (isBlank(str)) {
                return false;
            }
        }
        return true;
    }

    public static String getTrimString(String str) {
        return str == null ? "" : str.trim();
    }

    /** 屏幕坐标 (x, y) 是否落在 view 内 */
    public static boolean isPointInViewScope(float x, float y, View view) {
        int[] location = new int[2];
        // Both the point and the view position are screen coordinates, and the edges count as
        // inside: a view 100 wide at x 50 accepts x from 50 to 150.
        view.getLocationOnScreen(location);
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public static String getWellebexString(Context context, int resId) {
        return context.getString(resId);
    }
}
