/*
 * Checks the upgrade screen that the main screen opens when the stub server reports version 9.0.0.
 * checkForUpgrade() sets the server's latest version and upgrade mode through system properties,
 * waits for the started intent that carries the upgrade data, and builds the screen from it. Mode
 * 2 gives a cancelable prompt whose negative button finishes the screen. Mode 1 gives a prompt
 * that cannot be cancelled: it downloads the package, hands the file to the installer, and then
 * shows the prompt again until the user leaves the app.
 */
package com.wellebex.bridge.activity.a1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.StubServerSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * An app older than the server's latest version (1.0.0 against a server setting of 9.0.0) opens
 * the upgrade screen: an optional upgrade can be put off, a forced one cannot be skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        com.wellebex.ClickWindow.open();
        StubServerSupport.start();
        // the check runs at most once per 30 minutes per process
        Field curUpdateTime = BridgeUtil.class.getDeclaredField("curUpdateTime");
        curUpdateTime.setAccessible(true);
        // Setting the last check time to zero makes the next resume check again, whatever an
        // earlier test did.
        curUpdateTime.setLong(null, 0L);
    }

    @After
    public void clearServerSettings() {
        // The properties are cleared after each test so that later tests in the same process see
        // no newer version.
        System.clearProperty("wellebex.stubserver.latestVersion");
        System.clearProperty("wellebex.stubserver.upgradeMode");
    }

    private UpgradeActivity checkForUpgrade(String mode) throws Exception {
        // Both properties must be set before the main screen is built, because it checks on
        // resume.
        System.setProperty("wellebex.stubserver.latestVersion", "9.0.0");
        System.setProperty("wellebex.stubserver.upgradeMode", mode);
        // the main screen checks on resume
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] started = new Intent[1];
        // Each poll takes one intent off the queue; intents without upgradeParcel are skipped, and
        // the wait ends on the first one that has it.
        MainScreenTestSupport.waitFor("the upgrade screen", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].hasExtra("upgradeParcel"));
        // The intent is resolved through the package manager, so it must reach UpgradeActivity
        // even if it names only an action.
        assertEquals(UpgradeActivity.class.getName(),
                app.getPackageManager().resolveActivity(started[0], 0).activityInfo.name);
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class, started[0]).setup().get();
        assertEquals("发现新版本 9.0.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_title)).getText().toString());
        return activity;
    }

    @Test
    public void anOptionalUpgradeCanBePutOff() throws Exception {
        UpgradeActivity activity = checkForUpgrade("2");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(prompt).isCancelable());
        assertEquals("以后再说", ((TextView) prompt.findViewById(R.id.md_button_negative)).getText().toString());
        prompt.findViewById(R.id.md_button_negative).performClick();
        // Idling the main looper lets anything the button posted run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aForcedUpgradeCannotBeSkipped() throws Exception {
        UpgradeActivity activity = checkForUpgrade("1");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(prompt).isCancelable());

        // accept: the download dialog; the downloaded file goes to the installer and the prompt is back
        prompt.findViewById(R.id.md_button_positive).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(download).isCancelable());
        // The download dialog closes by itself once the file from the stub server is saved.
        MainScreenTestSupport.waitFor("the download", () -> !download.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file must be 22 bytes long.
        assertEquals(22, new java.io.File(install.getData().getPath()).length());
        // After the install intent the prompt is shown again and the screen is not finishing, so
        // the forced upgrade is still pending.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertFalse(activity.isFinishing());

        // the only other way out leaves the app
        assertEquals("退出应用", ((TextView) again.findViewById(R.id.md_button_negative)).getText().toString());
        again.findViewById(R.id.md_button_negative).performClick();
        assertTrue(activity.isFinishing());
    }
}
