/*
 * Checks start-up under Robolectric. runSplash builds the splash, idles the main looper for the
 * splash delay, and returns the intent of the screen started after it. Two calls in one test show
 * that the first run records itself, so the second run goes to login. The guide test reads the
 * injected pager by reflection and taps the start button on the last page.
 */
package com.wellebex.main.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.R;
import com.wellebex.core.app.WellebexJTApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The app starts from its manifest: Application, splash, then the guide on the first run and the
 * login screen on the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Fully qualified class name of the login screen, compared with the component of each started
     * intent.
     */
    private static final String LOGIN = "com.wellebex.user.a1.activity.UserLoginActivity";

    private Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started before the delay has passed.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        // Idles exactly SPLASH_DELAY of simulated time; after it the splash must be finishing and
        // must have started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideThenLaterRunsGoToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WellebexJTApplication);

        assertEquals(WelcomeActivity.class.getName(), runSplash().getComponent().getClassName());
        // The second call goes to login only because the first call saved the first-run state in
        // this same app instance.
        assertEquals(LOGIN, runSplash().getComponent().getClassName());
    }

    @Test
    public void guideInjectsItsPagerAndItsLastPageOpensLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // @InjectView filled the private field welcomeViewPager with the view R.id.welcomeViewPager
        Field field = WelcomeActivity.class.getDeclaredField("welcomeViewPager");
        field.setAccessible(true);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcomeViewPager);
        assertNotNull(pager);
        assertSame(pager, field.get(welcome));
        // Three pages, so index 2 is the last page.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View button = null;
        // Each page child holds a start button, and only the last page shows it, so the visible
        // one is searched for among the pager's children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.welcomeStartBtn);
            if (b.getVisibility() == View.VISIBLE) {
                button = b;
            }
        }
        assertNotNull("the last page has the start button", button);
        // The click window is opened just before the tap on the start button.
        com.wellebex.ClickWindow.open();
        button.performClick();
        assertEquals(LOGIN, shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
