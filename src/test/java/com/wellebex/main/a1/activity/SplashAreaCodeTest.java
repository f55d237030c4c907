package com.wellebex.main.a1.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.netbus.v1.manager.WellebexServerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash asks the server for the area code of the app's hospital and keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAreaCodeTest {

    @Test
    public void splashKeepsTheHospitalsAreaCode() throws Exception {
        StubServerSupport.start();
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainScreenTestSupport.waitFor("the area code", () -> WellebexServerManager.getServerConfig(app, "SELECT_HOS_AREACODE") != null);
        // hospital 1001 (the app's hosId) is in area 330106 in the server's seed
        assertEquals("330106", WellebexServerManager.getServerConfig(app, "SELECT_HOS_AREACODE"));
    }
}
