package com.wellebex.base.util;

import android.view.View;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.app.Ioc;

import java.lang.reflect.Field;

/**
 * Fills the @InjectView fields of a screen with the views of its layout whose id is named like
 * the field (R.id.&lt;fieldName&gt;), walking the screen's classes up to the base class.
 */
public class ViewInjector {

    public static void inject(Object target, View root, Class<?> baseClass) {
        for (Class<?> c = target.getClass(); c != null && c != baseClass && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectView.class)) {
                    continue;
                }
                int id = idOf(field.getName());
                View view = id == 0 ? null : root.findViewById(id);
                if (view == null) {
                    Ioc.getIoc().getLogger().e("no view R.id." + field.getName() + " for " + c.getName());
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static int idOf(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
