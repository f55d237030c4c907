/*
 * Runs the login screen end to end against the in-process server: how the splash reaches it, what
 * it does with a phone and a code, and which screen a login leads to. requestCode builds a fresh
 * login screen and asks for an SMS code. It then waits until the countdown text shows, which means
 * the server took the request. Refusals are checked through the latest toast and through the
 * enabled state of the code button. The agreement and help links open the same text activity, told
 * apart by the title on its bar.
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.backsOut;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.barTitle;
import static com.wellebex.user.a1.activity.UserAuthTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.main.a1.activity.SplashActivity;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen against the replacement server: SMS code, voice code, login, and where it
 * leads.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the server's seed state, so the phones, codes and logins of one
        // test are not seen by the next.
        startServer();
    }

    private UserLoginActivity requestCode(String phone) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.userCeAccount, phone);
        click(login, R.id.userSmsCodeText);
        TextView codeText = (TextView) login.findViewById(R.id.userSmsCodeText);
        // The wait needs the countdown suffix in the button text; a disabled button alone would
        // not show that the server answered.
        waitFor("countdown", () -> codeText.getText().toString().contains("秒后重新获取"));
        return login;
    }

    @Test
    public void startedLoggedOutTheSeedDoctorLogsInWithTheOutboxCodeAndReachesMain() {
        // the first run shows the guide; the next one the login screen
        waitForStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), WELCOME);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The login intent is taken from the second splash and built into the login activity, so
        // the screen starts with whatever extras the splash passed.
        Intent toLogin = waitForStarted(splash, UserLoginActivity.class.getName());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        type(login, R.id.userCeAccount, SEED_PHONE);
        click(login, R.id.userSmsCodeText);
        TextView codeText = (TextView) login.findViewById(R.id.userSmsCodeText);
        waitFor("countdown", () -> codeText.getText().toString().contains("秒后重新获取"));
        // The code button stays disabled while the countdown runs, so a second request cannot be
        // sent from it.
        assertTrue(!codeText.isEnabled());

        type(login, R.id.userCeSmsCode, StubServer.lastCode(SEED_PHONE));
        click(login, R.id.beginUseBtn);
        waitForStarted(login, MAIN);
        assertTrue(login.isFinishing());
        assertTrue(WellebexUserManager.getInstance().isLogin());
        assertEquals(SEED_PHONE, WellebexUserManager.getInstance().getCurrentUser().mobileNum);
        // Besides the app user, the IM controller must also be logged in once login succeeds.
        assertTrue("logged in to IM after the app login",
                com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController.getInstance().isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyCodeIsSent() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(login, R.id.userSmsCodeText);
        waitForToast("请输入手机号码");
        // No request went out, so the button keeps its initial get-code text and no countdown
        // starts.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.userSmsCodeText)).getText().toString());
    }

    @Test
    public void unregisteredPhoneIsRefusedByTheServer() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.userCeAccount, "13911112222");
        click(login, R.id.userSmsCodeText);
        waitForToast("该手机号未注册");
        // After the server refuses the phone the code button stays enabled, so the user can
        // correct the number and ask again.
        assertTrue(login.findViewById(R.id.userSmsCodeText).isEnabled());
    }

    @Test
    public void wrongCodeIsRefusedAndNobodyIsLoggedIn() {
        UserLoginActivity login = requestCode(SEED_PHONE);
        String code = StubServer.lastCode(SEED_PHONE);
        // Chooses a value that can never equal the real code, then checks that the refusal leaves
        // nobody logged in.
        type(login, R.id.userCeSmsCode, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.beginUseBtn);
        waitForToast("验证码错误");
        assertTrue(!WellebexUserManager.getInstance().isLogin());
    }

    @Test
    public void voiceCodeShowsTheHotlineTipAndCountsDown() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.userCeAccount, SEED_PHONE);
        click(login, R.id.userTvVoiceCode);
        waitForToast("请注意接听来电，号码为0571-12345678");
        // The voice request shows the hotline toast and starts its own countdown, which shows as
        // seconds in the voice link text.
        assertTrue(((TextView) login.findViewById(R.id.userTvVoiceCode)).getText().toString().contains("秒"));
    }

    @Test
    public void aDoctorNotYetAuditedGoesToTheLicenceUpload() {
        UserLoginActivity login = requestCode(NEW_DOCTOR_PHONE);
        type(login, R.id.userCeSmsCode, StubServer.lastCode(NEW_DOCTOR_PHONE));
        click(login, R.id.beginUseBtn);
        waitForStarted(login, UserUploadLicenceActivity.class.getName());
        // A doctor who never applied for the audit is sent to the licence upload, and the login
        // screen stays open, unlike the path to the main screen.
        assertTrue(!login.isFinishing());
    }

    @Test
    public void agreementAndHelpLinksOpenTheirTextPages() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // Clicks wait until the agreement text carries a tag, which appears once the product info
        // has loaded.
        waitFor("product info", () -> login.findViewById(R.id.userAgreementText).getTag() != null);
        click(login, R.id.userAgreementText);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        UserCustomTextActivity page = Robolectric.buildActivity(UserCustomTextActivity.class, agreement).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.userCustomTextView)).getText().toString().startsWith("用户注册协议"));
        assertEquals("用户协议", barTitle(page));
        // Each text page is closed before the next link is clicked on the same login screen.
        backsOut(page);

        click(login, R.id.userExplainText);
        UserCustomTextActivity help = Robolectric.buildActivity(UserCustomTextActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("帮助说明", barTitle(help));
        backsOut(help);
    }
}
