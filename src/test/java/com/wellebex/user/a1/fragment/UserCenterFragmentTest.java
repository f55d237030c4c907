/*
 * Drives the doctor's "我的" tab against the in-process stub server, with each test starting from a
 * fresh login and a MainActivity switched to that tab. The @Before step stores the session token
 * so the logout test can later show the server no longer honours it. The tests read views by id,
 * wait on asynchronous loads with waitFor, and capture started screens through Robolectric's
 * shadow instead of running them, except where a next screen is built explicitly to continue the
 * flow. The first test checks what seeded data is shown, the second walks an unopened service
 * through its intro and settings, and the third checks logging out.
 */
package com.wellebex.user.a1.fragment;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.LOGIN;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.user.a1.activity.UserAdviceIntroActivity;
import com.wellebex.user.a1.activity.UserAdviceOrderRecordActivity;
import com.wellebex.user.a1.activity.UserAdviceSettingActivity;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.user.a1.adapter.UserNaviAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * "我的" against the in-process server: the doctor's info and counts, the service icons with the
 * set tag on unset services, an icon's screen (an unopened service's intro), and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private MainActivity main;
    private String token;

    @Before
    public void openUserCentre() throws Exception {
        // The server must be running before logIn, which posts to it and returns the token kept
        // for the logout check.
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third child of the bottom bar group is the tab under test; clicking it loads the
        // user centre.
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        // The seeded doctor's name is the sign that the tab's info load has finished; the other
        // tests rely on this before reading any field.
        waitFor("the doctor's name", () -> "王医生".equals(text(R.id.userNameText)));
    }

    /**
     * Yields null instead of failing when the id is not in the current layout, so waitFor
     * conditions can poll it safely.
     */
    private String text(int id) {
        View view = main.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @Test
    public void theUserCentreShowsTheDoctorAndServiceIconsWithTheSetTagOnUnsetOnes() {
        assertEquals("杭州市第一人民医院", text(R.id.userHosName));
        assertEquals("心血管内科", text(R.id.userSectName));
        assertEquals("关注 2", text(R.id.userAttentionText));
        assertEquals("点赞 1", text(R.id.userPraiseText));

        JazzyViewPager icons = (JazzyViewPager) main.findViewById(R.id.naviViewPager);
        // The icon pager fills in asynchronously; exactly one page child means all five icons sit
        // on one GridView.
        waitFor("the service icons", () -> icons.getAdapter() != null && icons.getChildCount() == 1);
        GridView page = (GridView) icons.getChildAt(0);
        UserNaviAdapter adapter = (UserNaviAdapter) page.getAdapter();
        // seed: 图文咨询 set up; 复诊, 分诊会诊, 名医成团 not; 定制服务 needs no setting
        boolean[] tagged = {false, true, true, true, false};
        // The adapter must hold exactly as many icons as the expected tags, so a missing or extra
        // service fails here.
        assertEquals(tagged.length, adapter.getCount());
        for (int i = 0; i < tagged.length; i++) {
            View icon = adapter.getView(i, null, page);
            // The failure message carries the position and the icon's name, so a mismatch shows
            // which service is wrong.
            assertEquals(i + " " + ((TextView) icon.findViewById(R.id.naviName)).getText(),
                    tagged[i], icon.findViewById(R.id.naviSetTag).getVisibility() == View.VISIBLE);
        }

        ClickWindow.open();
        // Position 1 is the unset revisit service; an unset service's icon goes straight to its
        // settings screen with its type as an extra.
        page.performItemClick(null, 1, 0);
        ClickWindow.open();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getPackageName() + ".user.advice.setting", opened.getAction());
        assertEquals("REVISIT", opened.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE));
        // A resolved activity proves the manifest declares a screen for this custom action.
        assertNotNull("declared", main.getPackageManager().resolveActivity(opened, 0));
    }

    @Test
    public void anUnopenedServicesIconOpensItsIntroWhoseOpenButtonLeadsToItsSettings() {
        JazzyViewPager icons = (JazzyViewPager) main.findViewById(R.id.naviViewPager);
        waitFor("the service icons", () -> icons.getAdapter() != null && icons.getChildCount() == 1);
        ClickWindow.open();
        ((GridView) icons.getChildAt(0)).performItemClick(null, 3, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(UserAdviceIntroActivity.class.getName(), main.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        UserAdviceIntroActivity intro = Robolectric.buildActivity(UserAdviceIntroActivity.class, opened).setup().get();
        TextView open = intro.findViewById(R.id.adviceOpenText);
        // The button reads "开通服务" only once the intro has loaded the service's state from the
        // server.
        waitFor("the service", () -> "开通服务".contentEquals(open.getText()));
        click(open);
        UserAdviceSettingActivity setting = MainScreenTestSupport.next(intro, UserAdviceSettingActivity.class);
        // Toggling before the settings screen's requests are all answered could race with their
        // replies.
        waitFor("the settings' answers", StubServerSupport::allAnswered);
        click(setting.findViewById(R.id.adviceToggleButton));
        waitFor("the intro refresh", () -> "服务设置".contentEquals(open.getText()));

        // opened now, the icon loses its tag and leads to the service's order records
        waitFor("the icons' refresh", () -> icons.getChildCount() == 1 && ((GridView) icons.getChildAt(0)).getAdapter()
                .getView(3, null, null).findViewById(R.id.naviSetTag).getVisibility() == View.GONE);
        ClickWindow.open();
        ((GridView) icons.getChildAt(0)).performItemClick(null, 3, 0);
        assertEquals(UserAdviceOrderRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutEndsTheSessionClosesTheMainScreenAndOpensLogin() throws Exception {
        click(main.findViewById(R.id.userLogoutView));
        // Item 0 of the confirmation dialog is the confirming choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("logged out", () -> !WellebexUserManager.getInstance().isLogin());

        // The token from setUp no longer gets a reply, showing the server-side session ended and
        // not just the local state.
        assertNull("the server's session is gone", post("doctor.getBaseInfo", "", token));
        assertTrue(main.isFinishing());
        // The login screen is started from the application, so it is read from the application's
        // shadow, not the activity's.
        assertEquals(LOGIN, shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
