package com.wellebex.core.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens, kept by the base activity (push in onCreate, remove in onDestroy).
 * A screen is named by its class name, full or simple.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The screen on top, or null. */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized boolean isActivityExist(String className) {
        for (Activity activity : activities) {
            if (matches(activity, className)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open screen of that class. */
    public void finish(String className) {
        for (Activity activity : snapshot()) {
            if (matches(activity, className)) {
                activity.finish();
            }
        }
    }

    /** Finishes every open screen. */
    public void finishAll() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<Activity>(activities);
    }

    private static boolean matches(Activity activity, String className) {
        return activity.getClass().getName().equals(className)
                || activity.getClass().getSimpleName().equals(className);
    }
}
