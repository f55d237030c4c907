package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.wellebex.core.app.Ioc;
import com.wellebex.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests' side of the in-process replacement server: starts it (once per JVM), puts its state back
 * to the seed and points the app's servers at it (the port it got may not be the config's).
 */
public final class StubServerSupport {

    private static final String[] SERVERS = {"restServer", "publicRestServer", "referralRestServer", "feeRestServer",
            "udbAuthServer", "udbServer", "payServer", "pushServer"};

    private StubServerSupport() {
    }

    public static void start() {
        // an IM login an earlier test left in this sandbox would go on against the reset server
        com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController.getInstance().logout();
        dropAnswers();
        StubServer.ensureStarted();
        StubServer.reset();
        pointServersAt(StubServer.baseUrl());
    }

    /** Points all the app's servers at that address. */
    public static void pointServersAt(String url) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = app.getSharedPreferences("wellebexServer", Context.MODE_PRIVATE).edit();
        for (String server : SERVERS) {
            editor.putString(server, url);
        }
        editor.commit();
        Ioc.getIoc().getServerManager().initServer(app);
    }

    /** Answers to the requests made so far are dropped, as those of a finished screen are. */
    public static void dropAnswers() {
        running().clear();
    }

    /** No request of the app still waits for its answer. */
    public static boolean allAnswered() {
        return running().isEmpty();
    }

    /** The HTTP core's set of requests still waiting for their answers. */
    private static java.util.Set<?> running() {
        try {
            java.lang.reflect.Field running = WellebexHttpManager.class.getDeclaredField("RUNNING");
            running.setAccessible(true);
            return (java.util.Set<?>) running.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from the server's threads), at most 30 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in time");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
