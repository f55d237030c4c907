package com.wellebex;

import java.lang.reflect.Field;

/**
 * The click listeners drop a click that comes within their static window after the last one,
 * whichever test made it: a test that clicks starts with the window open.
 */
public final class ClickWindow {

    public static void open() {
        try {
            for (Class<?> listener : new Class<?>[]{com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener.class,
                    com.wellebex.ui.chatwidget.listener.OnItemClickEffectiveListener.class,
                    com.wellebex.user.a1.activity.ContextUtil.class}) {
                Field lastClickTime = listener.getDeclaredField("lastClickTime");
                lastClickTime.setAccessible(true);
                lastClickTime.setLong(null, Long.MIN_VALUE / 2);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
