package com.wellebex.article.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.hospitalcloud.clinic.yuntai.doctor.wxapi.WXEntryActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing an article (seed-docjobs.json shareArticles) and the login prompt when logged out. */
@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest {

    @Before
    public void setUp() {
        MainScreenTestSupport.startServer();
        ClickWindow.open();
    }

    private static BannerAdvertActvity open(String id) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BannerAdvertActvity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_TITLE, "春季过敏防护")
                .putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_URL, "http://127.0.0.1/article/63001.html")
                .putExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_ID, id);
        BannerAdvertActvity a = Robolectric.buildActivity(BannerAdvertActvity.class, start).setup().get();
        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.article_share_item, 0);
        return a;
    }

    @Test
    public void shareLoadsTheShareCardThenSmsReportsSuccessAndWeChatReportsItsAnswer() throws Exception {
        logIn(SEED_PHONE);
        BannerAdvertActvity a = open("63001");
        waitFor("the share panel", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tableTvSms) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tableTvSms).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals("春季过敏防护 https://example.org/article/63001", sms.getStringExtra("sms_body"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.article_share_item, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tableTvWxFriend).performClick();
        assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getPackage());
        BaseResp cancelled = new BaseResp() {
        };
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(cancelled);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownArticleHasNoShareCard() throws Exception {
        logIn(SEED_PHONE);
        open("99");
        waitFor("the refusal", () -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingWhileLoggedOutAsksToLogInAndOpensTheLoginScreen() {
        WellebexUserManager.getInstance().clear();
        BannerAdvertActvity a = open("63001");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.md_button_positive).performClick();
        assertEquals(WellebexJTApplication.LOGIN_ACTIVITY_CLASS, shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
