package com.wellebex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in its host (Robolectric): the launcher activity from the manifest, lets
 * start-up run, follows the screens it opens, and prints the screen reached and its texts.
 * Run through the README's start command.
 */
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void launch() throws Exception {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.wellebex.hospitalcloud.clinic.yuntai.doctor",
                            "com.wellebex.main.a1.activity.SplashActivity");
            Activity screen = start(launch);
            for (int hops = 0; hops < 5; hops++) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> nextClass = load(next.getComponent().getClassName());
                if (nextClass == null) {
                    System.out.println("screen reached: " + next.getComponent().getClassName()
                            + " (not in the build yet)");
                    return;
                }
                screen = start(next);
            }
            System.out.println("screen reached: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
        }

        private static Activity start(Intent intent) throws Exception {
            Class<? extends Activity> c = load(intent.getComponent().getClassName());
            System.out.println("start " + c.getName());
            Activity activity = Robolectric.buildActivity(c, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return activity;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> load(String name) {
            try {
                return (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
