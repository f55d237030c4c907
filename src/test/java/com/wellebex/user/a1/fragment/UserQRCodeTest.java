package com.wellebex.user.a1.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.user.a1.activity.UserBarCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * My QR screen (UserBarCodeActivity; the card is in UserProfileMoneyTest): the QR image is built
 * off the main thread and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UserQRCodeTest {

    @Before
    public void setUp() {
        DocBaseInfoRes docInfo = new DocBaseInfoRes();
        docInfo.setDocName("王医生");
        docInfo.setHosName("云泰医院");
        docInfo.setQrCodeContent("https://example.invalid/doctor/20001");
        WellebexDoctorManager.getInstance().setDocBaseInfo(docInfo);
    }

    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theQrScreenShowsItsCardAndATapClosesIt() throws Exception {
        UserBarCodeActivity screen = Robolectric.buildActivity(UserBarCodeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) dialog.findViewById(R.id.dialogBarCode);
        waitFor("the QR image", () -> image.getDrawable() instanceof BitmapDrawable);

        com.wellebex.ClickWindow.open();
        ((View) image.getParent()).performClick();
        assertTrue(screen.isFinishing());
    }
}
