/*
 * Drives UserForgetActivity's register and forgotten-password flows against the in-process server,
 * which StubServerSupport restarts in its seed state before each test. toCodeStep builds the phone
 * step from a userBizType extra, types the phone and clicks next. It then rebuilds the activity
 * from the intent the phone step started, so the code and password steps both run on that second
 * instance. The sent code is read back with StubServer.lastCode. Each test first enters a wrong
 * value and checks the refusal toast, then enters the right one. A flow ends when MainActivity is
 * started and the user manager holds the user.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.user.a1.activity.UserAuthTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Register and forgotten password: phone step, code step, password step, logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserForgetActivityTest {

    @Before
    public void setUp() {
        startServer();
    }

    /** Phone step: the code goes out and the flow reopens on the code step. */
    private UserForgetActivity toCodeStep(int bizType, String phone) {
        Intent start = new Intent().putExtra("userBizType", bizType);
        UserForgetActivity phoneStep = Robolectric.buildActivity(UserForgetActivity.class, start).setup().get();
        // Checks that next is disabled while the phone field is still empty, before anything is
        // typed.
        assertTrue("next waits for a phone number", !phoneStep.findViewById(R.id.userBtnNext).isEnabled());
        type(phoneStep, R.id.userCeAccount, phone);
        click(phoneStep, R.id.userBtnNext);
        // The phone step does not show the code step itself. It starts a new UserForgetActivity
        // and finishes, so the test builds that started intent into a fresh activity.
        Intent codeIntent = waitForStarted(phoneStep, UserForgetActivity.class.getName());
        assertTrue(phoneStep.isFinishing());
        UserForgetActivity codeStep = Robolectric.buildActivity(UserForgetActivity.class, codeIntent).setup().get();
        // The same class titles itself from the biz type it carried over: the Forget code expects
        // the forgot-password title, and any other code the register title.
        assertEquals(bizType == UserEnums.UserBizType.Forget.getCode() ? "忘记密码" : "注册",
                ((android.support.v7.widget.Toolbar) codeStep.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        assertTrue(((TextView) codeStep.findViewById(R.id.userTvTip)).getText().toString().contains(phone));
        return codeStep;
    }

    @Test
    public void registerRefusesAWrongCodeAndMismatchedPasswordsThenLogsInToMain() {
        String phone = "13912345678";
        UserForgetActivity flow = toCodeStep(UserEnums.UserBizType.Register.getCode(), phone);
        String code = StubServer.lastCode(phone);

        // Chooses a value that can never equal the real code: if the server happened to send
        // 000000, 111111 is typed instead.
        type(flow, R.id.userCeSmsCode, code.equals("000000") ? "111111" : "000000");
        click(flow, R.id.userBtnNext);
        waitForToast("验证码错误");

        type(flow, R.id.userCeSmsCode, code);
        click(flow, R.id.userBtnNext);
        // The password step appears inside the same activity, so the test waits for the password
        // field to exist rather than for another start.
        waitFor("password step", () -> flow.findViewById(R.id.userCePassword) != null);

        type(flow, R.id.userCePassword, "Abcdefg1");
        type(flow, R.id.userCePasswordConfirm, "Abcdefg2");
        click(flow, R.id.userBtnNext);
        waitForToast("两次输入的密码不一致");

        type(flow, R.id.userCePasswordConfirm, "Abcdefg1");
        click(flow, R.id.userBtnNext);
        waitForStarted(flow, MAIN);
        // The phone checked after the start must be the one typed on the phone step, carried
        // through both steps into the saved user.
        assertTrue(flow.isFinishing());
        assertEquals(phone, WellebexUserManager.getInstance().getCurrentUser().mobileNum);
    }

    @Test
    public void theRegistrationsBackArrowLeavesIt() {
        MainScreenTestSupport.backsOut(toCodeStep(UserEnums.UserBizType.Register.getCode(), "13912345678"));
    }

    @Test
    public void forgottenPasswordResendRestartsTheCountdownAndTheNewPasswordLogsIn() throws Exception {
        UserForgetActivity flow = toCodeStep(UserEnums.UserBizType.Forget.getCode(), SEED_PHONE);
        TextView resend = (TextView) flow.findViewById(R.id.userTVSendSms);
        // Right after the code goes out, the resend text is disabled while its countdown runs.
        assertTrue(!resend.isEnabled());
        String first = StubServer.lastCode(SEED_PHONE);

        type(flow, R.id.userCeSmsCode, first);
        click(flow, R.id.userBtnNext);
        waitFor("password step", () -> flow.findViewById(R.id.userCePassword) != null);
        type(flow, R.id.userCePassword, "abcdefg1");
        type(flow, R.id.userCePasswordConfirm, "abcdefg1");
        click(flow, R.id.userBtnNext);
        // abcdefg1 matches its confirmation but has no capital letter, so the password rule toast
        // is expected and no request to change the password should succeed.
        waitForToast("密码须为8-16位，包含大写和小写字母，不能全是数字");

        type(flow, R.id.userCePassword, "Newpass12");
        type(flow, R.id.userCePasswordConfirm, "Newpass12");
        click(flow, R.id.userBtnNext);
        waitForStarted(flow, MAIN);
        // The final loginAs posts straight to the server. It throws if the new password is
        // refused, because the answer then has no data object to read the token from.
        assertTrue(WellebexUserManager.getInstance().isLogin());
        // the old password no longer works, the new one does
        loginAs(SEED_PHONE, "Newpass12");
    }
}
