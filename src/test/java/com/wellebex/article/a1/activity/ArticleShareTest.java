/*
 * Drives the article share flow from the home screen against the stub server. open() taps the
 * first banner, builds the article screen from the intent the main screen started, and fires its
 * share menu item; the tests then act on whichever dialog appears. When logged in, the share
 * panel's SMS item and WeChat item are followed to the intents they start and the toasts they
 * leave. When logged out, the same menu item brings up a login prompt instead.
 */
package com.wellebex.article.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.hospitalcloud.clinic.yuntai.doctor.wxapi.WXEntryActivity;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a home banner's article and the login prompt when logged out. */
@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest {

    @Before
    public void setUp() {
        MainScreenTestSupport.startServer();
        // Each test clicks, so the click window is reset first; without this, a click soon after
        // the previous test's last click would be dropped.
        ClickWindow.open();
    }

    /** The home screen's banner (seed.json banners, archiveId 2) tapped, then its share item. */
    private static BannerAdvertActvity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mainBannerPager);
        // The banner is ready once the pager holds exactly one page and that page has a click
        // listener; a tap before then would do nothing.
        waitFor("the home banner", () -> pager.getChildCount() == 1 && pager.getChildAt(0).hasOnClickListeners());
        MainScreenTestSupport.click(pager.getChildAt(0));
        // The article screen is built from the intent the main screen recorded, so it gets the
        // same extras a real tap would send.
        BannerAdvertActvity a = Robolectric.buildActivity(BannerAdvertActvity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.article_share_item, 0);
        return a;
    }

    @Test
    public void shareLoadsTheShareCardThenSmsReportsSuccessAndWeChatReportsItsAnswer() throws Exception {
        logIn(SEED_PHONE);
        BannerAdvertActvity a = open();
        waitFor("the share panel", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tableTvSms) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tableTvSms).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The SMS body joins the article title and the share page address on the stub server, with
        // one space between them.
        assertEquals("远程会诊上线 " + StubServer.baseUrl() + "/files/consult.html", sms.getStringExtra("sms_body"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.article_share_item, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tableTvWxFriend).performClick();
        assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getPackage());
        // An empty subclass is enough to carry the cancel error code into onResp.
        BaseResp cancelled = new BaseResp() {
        };
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(cancelled);
        // The looper is idled so that anything onResp posted has run before the latest toast is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // the page's back arrow leaves it (its history is empty)
        MainScreenTestSupport.backsOut(a);
    }

    @Test
    public void sharingWhileLoggedOutAsksToLogInAndOpensTheLoginScreen() {
        // Clearing the user manager logs the app out before the screen opens.
        WellebexUserManager.getInstance().clear();
        BannerAdvertActvity a = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The prompt's positive button must start the login screen class that the application
        // names.
        dialog.findViewById(R.id.md_button_positive).performClick();
        assertEquals(WellebexJTApplication.LOGIN_ACTIVITY_CLASS, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
