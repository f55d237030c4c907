package com.wellebex.bridge.activity.a1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.netbus.a1.response.menu.UpgradeMsgRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

    private UpgradeActivity open(String status) {
        UpgradeMsgRes res = new UpgradeMsgRes();
        res.setStatus(status);
        res.setVersion("9.9.9");
        res.setDesc("新功能");
        res.setUrl("http://127.0.0.1:1/files/doctor.apk");
        res.setFileName("doctor.apk");
        res.setUpgrade(!"2".equals(status));
        Intent intent = new Intent().putExtra("upgradeParcel", res);
        return Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
    }

    @Test
    public void optionalCanBePutOff() {
        UpgradeActivity activity = open("2");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 9.9.9", ((TextView) dialog.findViewById(R.id.md_title)).getText().toString());
        assertEquals("以后再说", ((TextView) dialog.findViewById(R.id.md_button_negative)).getText().toString());
        dialog.findViewById(R.id.md_button_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedCannotBeSkipped() throws Exception {
        UpgradeActivity activity = open("1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.md_button_positive).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());
        for (int i = 0; i < 300 && download.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the download failed: the forced prompt is back
        assertFalse(download.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
