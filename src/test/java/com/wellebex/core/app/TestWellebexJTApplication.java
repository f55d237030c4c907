package com.wellebex.core.app;

import com.wellebex.netbus.v1.manager.StubServerSupport;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests run it (robolectric.properties): when a test ends, the answers its requests
 * still wait for are dropped, as those of a finished screen are. Robolectric sets the next test up
 * on the same main looper, and an answer that reached it then would land on a screen of a test
 * that is over, before the next test's application exists.
 */
public class TestWellebexJTApplication extends WellebexJTApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        StubServerSupport.dropAnswers();
    }
}
