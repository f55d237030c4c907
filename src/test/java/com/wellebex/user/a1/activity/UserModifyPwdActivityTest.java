/*
 * Runs the change-password screen with the seed doctor logged in through a direct server call in
 * setUp. fill types the old, new and confirm fields and presses save. A mismatch shows in the
 * toolbar's right view, a wrong old password as a toast, and success closes the screen. The
 * closing loginAs throws unless the server now accepts the new password.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.user.a1.activity.UserAuthTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellebex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password: the typed values are what is sent; refusals are shown; success closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserModifyPwdActivityTest {

    @Before
    public void setUp() throws Exception {
        startServer();
        loginAs(SEED_PHONE, SEED_PASSWORD);
    }

    private void fill(UserModifyPwdActivity screen, String old, String pwd, String confirm) {
        type(screen, R.id.userOldPwdEdit, old);
        type(screen, R.id.userNewPwdEdit, pwd);
        type(screen, R.id.userConfirmPwdEdit, confirm);
        click(screen, R.id.userSaveBtn);
    }

    @Test
    public void mismatchAndWrongOldPasswordAreShownThenTheRightOnesCloseTheScreen() throws Exception {
        UserModifyPwdActivity screen = Robolectric.buildActivity(UserModifyPwdActivity.class).setup().get();
        TextView right = screen.getBaseToolBarRightView();

        fill(screen, SEED_PASSWORD, "Newpass12", "Newpass13");
        // Read right after the click with no wait, so the mismatch must be shown at once, before
        // any server answer.
        assertEquals("确认密码和新密码输入不一致", right.getText().toString());

        fill(screen, "wrong123", "Newpass12", "Newpass12");
        waitForToast("原密码错误");
        // A wrong old password keeps the screen open for another try.
        assertTrue(!screen.isFinishing());

        fill(screen, SEED_PASSWORD, "Newpass12", "Newpass12");
        waitFor("screen closes", screen::isFinishing);
        loginAs(SEED_PHONE, "Newpass12");
    }
}
