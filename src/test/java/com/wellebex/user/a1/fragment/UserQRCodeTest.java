/*
 * Opens the doctor's QR screen from the "我的" tab's menu and checks that its dialog shows a
 * generated bitmap and that tapping it closes the screen. The steps run in order: server and
 * login, main screen, waiting for the doctor's base info, the menu tap, then building the captured
 * screen from its intent. The QR image arrives asynchronously, so the test polls for its drawable
 * before clicking.
 */
package com.wellebex.user.a1.fragment;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.user.a1.activity.UserBarCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My QR screen (UserBarCodeActivity, from 我的's menu; the profile's card is in UserProfileMoneyTest):
 * the QR image of the doctor's info is built off the main thread and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UserQRCodeTest {

    @Test
    public void theQrScreenShowsItsCardAndATapClosesIt() throws Exception {
        MainScreenTestSupport.startServer();
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The QR content comes from the doctor's base info, so the menu is only used after that
        // info is loaded.
        waitFor("the doctor's info", () -> WellebexDoctorManager.getInstance().getDocBaseInfo() != null);
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        ListView menu = (ListView) main.findViewById(R.id.userMenuListView);
        ClickWindow.open();
        menu.performItemClick(null, 1, 1);   // 我的二维码
        Intent next = shadowOf(main).getNextStartedActivity();
        // The started screen is captured, not run, so it is built next from this same intent.
        assertEquals(UserBarCodeActivity.class.getName(), next.getComponent().getClassName());

        UserBarCodeActivity screen = Robolectric.buildActivity(UserBarCodeActivity.class, next).setup().get();
        // The card is shown in a dialog on creation, so the latest dialog is the QR card.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = (ImageView) dialog.findViewById(R.id.dialogBarCode);
        // Until the off-main-thread build finishes the image holds no BitmapDrawable; polling
        // avoids reading an empty view.
        waitFor("the QR image", () -> image.getDrawable() instanceof BitmapDrawable);

        ClickWindow.open();
        ((View) image.getParent()).performClick();
        assertTrue(screen.isFinishing());
    }
}
