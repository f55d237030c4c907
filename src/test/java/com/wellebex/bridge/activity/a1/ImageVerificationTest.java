/*
 * Runs the login screen into the stub server's picture-code check and then through the
 * verification screen. Three SMS codes are sent, with the countdown run out between them; the
 * fourth request starts ImageVerificationActivity instead and leaves the code button as it was. A
 * wrong code must bring the refusal hint and a new picture while the dialog stays open. The right
 * code, read from the stub server, closes both the dialog and the screen, after which a further
 * code can be sent.
 */
package com.wellebex.bridge.activity.a1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.user.a1.activity.UserLoginActivity;
import com.wellebex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A request the server holds back for a picture code ("403", here the login screen's fourth SMS code
 * in an hour) opens the verification screen: the server's picture, a wrong code brings a new picture, the right one closes it and the request goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageVerificationTest {

    /**
     * The verification screen's start is looked for on the application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The login screen's 获取验证码; the code is sent once its countdown runs. */
    private static void sendSmsCode(TextView code) {
        // The button must be enabled, which fails while an earlier countdown is still running.
        assertTrue(code.isEnabled());
        MainScreenTestSupport.click(code);
        MainScreenTestSupport.waitFor("the code's countdown", () -> code.getText().toString().contains("秒后重新获取"));
    }

    private void enter(Dialog dialog, String code) throws Exception {
        ((EditText) dialog.findViewById(R.id.image_code_edittext)).setText(code);
        // The OK button must be enabled once any text is entered.
        assertTrue(dialog.findViewById(R.id.image_code_ok).isEnabled());
        // past the double-click window (it reads the wall clock)
        com.wellebex.ClickWindow.open();
        dialog.findViewById(R.id.image_code_ok).performClick();
    }

    @Test
    public void theRightPictureCodeLetsTheRequestGoOn() throws Exception {
        StubServerSupport.start();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userCeAccount)).setText("13800000001");
        TextView code = (TextView) login.findViewById(R.id.userSmsCodeText);
        // Each round sends a code and then idles the main looper for 61 seconds, so the countdown
        // has ended and the button is enabled for the next round.
        for (int i = 0; i < 3; i++) {
            sendSmsCode(code); // three free codes an hour, then the picture code
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        MainScreenTestSupport.click(code);
        Intent[] started = new Intent[1];
        MainScreenTestSupport.waitFor("the verification screen", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent verify = started[0];
        // The button text stays 获取验证码 and the button stays enabled, so no countdown started for
        // the held-back request.
        assertEquals("获取验证码", code.getText().toString());
        assertTrue("no code is sent", code.isEnabled());
        assertEquals(ImageVerificationActivity.class.getName(), verify.getComponent().getClassName());

        ImageVerificationActivity activity = Robolectric.buildActivity(ImageVerificationActivity.class, verify).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView picture = (ImageView) dialog.findViewById(R.id.image_code_view);
        MainScreenTestSupport.waitFor("the picture", () -> picture.getDrawable() != null);
        // The picture shown must be 120 pixels wide.
        assertEquals(120, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        String first = StubServer.lastCode("image");
        // Whatever code the server issued, the other of 0000 and 1111 is entered, so this entry is
        // always wrong.
        enter(dialog, first.equals("0000") ? "1111" : "0000");
        EditText input = (EditText) dialog.findViewById(R.id.image_code_edittext);
        MainScreenTestSupport.waitFor("the refusal", () -> "验证码不正确，请重新输入".contentEquals(input.getHint()));
        // The refusal must also leave the stub server holding a different image code from the
        // first one.
        MainScreenTestSupport.waitFor("a new picture", () -> !first.equals(StubServer.lastCode("image")));
        assertTrue(dialog.isShowing());

        enter(dialog, StubServer.lastCode("image"));
        MainScreenTestSupport.waitFor("the dialog to close", () -> !dialog.isShowing());
        assertTrue(activity.isFinishing());
        // A code can be sent again and its countdown starts, which shows the held request went on.
        sendSmsCode(code);
    }
}
