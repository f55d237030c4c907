/*
 * Drives MainActivity under Robolectric against the in-process stub server, from the tab bar it
 * builds to what each tab shows. setUp resets the server before each test, and most tests then log
 * a seed doctor in with logIn before building the screen. waitFor idles the main looper until the
 * server's asynchronous answers reach a view or a shared manager. click opens ClickWindow around
 * the click so the double-click guard lets it through. The assertions fix the bar's order as index
 * 0 home, 1 messages and 2 the user centre.
 */
package com.wellebex.main.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.LOGIN;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.STOPPED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.message.a1.fragment.MessageMainFragment;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.main.a1.adapter.NaviAdapter;
import com.wellebex.main.a1.fragment.MainHomeFragment;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.switchbtn.CustomSwitchButton;
import com.wellebex.user.a1.fragment.UserCenterFragment;
import com.wellebex.stubserver.im.ImServer;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/**
 * The main screen from its tab config to each tab's visible result, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Clearing WellebexDoctorManager here matters: a previous test's doctor info would
        // otherwise satisfy waits such as getDocBaseInfo() != null before this test's answer
        // arrives.
        MainScreenTestSupport.startServer();
    }

    /**
     * The bar's children are the tab views in config order, so tests pick a tab by its index.
     */
    private static LinearLayout bar(MainActivity main) {
        return (LinearLayout) main.findViewById(R.id.mainBarGroup);
    }

    /**
     * Reads the centred title view, not Toolbar.getTitle(); theMainBarShowsOnlyTheTabsCentredTitle
     * expects the toolbar's own title to stay empty.
     */
    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.mainToolBarTitle)).getText().toString();
    }

    /** The tab fragment the main screen shows. */
    private static Fragment shownTab(MainActivity main) {
        // Returns the first added, unhidden fragment in the manager's order, or null when none is
        // shown; this works only because the screen hides tabs it leaves rather than removing
        // them.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsComeFromTheConfigAndALoginOnlyTabSendsALoggedOutUserToLogin() {
        // No logIn call precedes this build, so the screen is set up for a logged-out user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, bar(main).getChildCount());
        assertEquals("我的", ((TextView) bar(main).getChildAt(2).findViewById(R.id.mainTabName)).getText().toString());
        assertTrue(shownTab(main) instanceof MainHomeFragment);
        assertEquals("云泰医生", title(main));

        // Tapping the login-only tab starts the login screen instead of switching, so the home
        // fragment and tab 0's selection must be unchanged.
        click(bar(main).getChildAt(2));
        assertEquals(LOGIN, shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the home stays", shownTab(main) instanceof MainHomeFragment);
        assertTrue(bar(main).getChildAt(0).isSelected());
    }

    @Test
    public void aTabShowsItsFragmentTitleAndToolbarAndRecreationKeepsThem() throws Exception {
        logIn(SEED_PHONE);
        // The controller is kept because recreate() goes through it, and the activity instance
        // changes afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        click(bar(main).getChildAt(1));
        assertTrue(shownTab(main) instanceof MessageMainFragment);
        assertEquals("消息", title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.wellebexToolBar).getVisibility());
        // The top button row belongs to the home tab only and is gone on the message tab, while
        // the toolbar shows.
        assertEquals(View.GONE, main.findViewById(R.id.mainTopBtnLayout).getVisibility());

        click(bar(main).getChildAt(2));
        assertTrue(shownTab(main) instanceof UserCenterFragment);
        assertEquals(View.GONE, main.findViewById(R.id.wellebexToolBar).getVisibility());

        // recreate() destroys the activity and rebuilds it from its saved state, so main must be
        // read again from the controller; the shown fragment, the hidden toolbar and tab 2's
        // selection must all survive.
        controller.recreate();
        main = controller.get();
        assertTrue(shownTab(main) instanceof UserCenterFragment);
        assertEquals(View.GONE, main.findViewById(R.id.wellebexToolBar).getVisibility());
        assertTrue(bar(main).getChildAt(2).isSelected());
    }

    @Test
    public void theMainBarShowsOnlyTheTabsCentredTitle() throws Exception {
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until every request has an answer, so a late answer cannot set a toolbar title
        // after the checks below.
        waitFor("the product's answer", com.wellebex.netbus.v1.manager.StubServerSupport::allAnswered);
        Toolbar bar = (Toolbar) main.findViewById(R.id.wellebexToolBar);
        assertEquals("", String.valueOf(bar.getTitle()));
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // A child passes if it is not a shown TextView; any shown TextView must be the centred
            // title, so only one title is visible.
            assertTrue("one title", !(child instanceof TextView && child.isShown()) || child.getId() == R.id.mainToolBarTitle);
        }
        assertEquals("云泰医生", title(main));
    }

    @Test
    public void theMainScreenKeepsTheServersDynamicParameters() throws Exception {
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.content.SharedPreferences saved = com.wellebex.main.a1.config.DynamicConfig.getPreferences(main);
        // The wait ends only once the server's updateTime value is stored; the preferences are
        // then complete enough to check PRESCRIPT_SWITCH.
        waitFor("the dynamic parameters", () -> "1500000000000".equals(saved.getString("updateTime", null)));
        assertEquals("1", saved.getString("PRESCRIPT_SWITCH", null));
    }

    @Test
    public void theQrButtonShowsMyQrCodePopup() throws Exception {
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup shows the doctor's name and code, so it must not be opened before the doctor's
        // info has arrived.
        waitFor("the doctor's info", () -> WellebexDoctorManager.getInstance().getDocBaseInfo() != null);

        click(main.findViewById(R.id.mainBarCodeBtn));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView qr = (ImageView) popup.getContentView().findViewById(R.id.mainQrCodeImage);
        // A BitmapDrawable shows the QR code was drawn as a bitmap, not left as a placeholder
        // resource.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("王医生", ((TextView) popup.getContentView().findViewById(R.id.mainQrCodeName)).getText().toString());
    }

    @Test
    public void theMessageTabBadgeShowsTheUnreadCount() throws Exception {
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The IM login comes after the screen is set up; the patient's message sent next must
        // raise the message tab's unread count to 1.
        MainScreenTestSupport.imLogIn();
        // my patient 张三 writes
        ImServer.send("pat40001", "doc20001", 0, "医生您好", null, "{\"classType\":\"MYP\",\"orderId\":\"40001\",\"patId\":40001,\"patName\":\"张三\"}", null);
        View logo = bar(main).getChildAt(1).findViewById(R.id.mainTabLogo);
        // The badge is taken as the second child of the logo's parent, which ties this test to the
        // tab item's layout.
        TextView badge = (TextView) ((android.view.ViewGroup) logo.getParent()).getChildAt(1);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        // Logging out before the assertion keeps the IM session from carrying into later tests;
        // the badge text has already been updated.
        MultimediaIMForNeteaseController.getInstance().logout();
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aHomeBannerTapOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.mainBannerPager);
        // the seed's one home banner in effect
        waitFor("the server's banner", () -> pager.getChildCount() == 1 && pager.getChildAt(0).hasOnClickListeners());

        click(pager.getChildAt(0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.wellebex.article.a1.activity.BannerAdvertActvity", opened.getComponent().getClassName());
        // Only the path suffix is checked, since the prefix depends on the server's base URL.
        assertTrue(opened.getStringExtra(BundleDataContants.BUNDLE_DATA_BANNER_ARTICLE_URL).endsWith("/files/consult.html"));
    }

    @Test
    public void theHomeGridComesFromTheServerAndAnEntryOpensItsScreen() throws Exception {
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JazzyViewPager pager = (JazzyViewPager) main.findViewById(R.id.mainNaviPager);
        // eight entries a page: the seed's ten make two
        waitFor("the server's navigation", () -> pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2);
        GridView page = (GridView) pager.getChildAt(0);
        NaviAdapter entries = (NaviAdapter) page.getAdapter();
        assertEquals(8, entries.getCount());
        assertEquals("在线门诊", entries.getNaviItem(0).getTitle());

        // Opened on both sides of the item click, as click() does, because performItemClick
        // bypasses that helper.
        ClickWindow.open();
        page.performItemClick(null, 0, 0);
        ClickWindow.open();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The entry starts an implicit action derived from the package name; the resolveActivity
        // check below proves the manifest declares a screen for it.
        assertEquals(main.getPackageName() + ".doctor.onlineclinic", opened.getAction());
        assertEquals("OLT", opened.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE));
        assertNotNull("declared", main.getPackageManager().resolveActivity(opened, 0));
    }

    @Test
    public void theVisitSwitchSavesTheStatusOnTheServer() throws Exception {
        String token = logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomSwitchButton visit = (CustomSwitchButton) main.findViewById(R.id.mainVisitBtn);
        // Waits until the switch reads on, so the click that follows turns visits off.
        waitFor("the doctor's status", visit::getToggleValue);

        click(visit);
        // Polls the server directly; the checked exception from post is rethrown as AssertionError
        // because a BooleanSupplier cannot throw it.
        waitFor("the server keeps PAUSE", () -> {
            try {
                return "PAUSE".equals(post("doctor.getBaseInfo", "", token).getString("dcbStatus"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(visit.getToggleValue());
    }

    @Test
    public void aStoppedServiceCannotTakeVisitsAndShowsItsDialog() throws Exception {
        logIn(STOPPED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomSwitchButton visit = (CustomSwitchButton) main.findViewById(R.id.mainVisitBtn);
        // The switch state is only meaningful once the stopped doctor's info has loaded.
        waitFor("the doctor's status", () -> WellebexDoctorManager.getInstance().getDocBaseInfo() != null);
        assertFalse(visit.getToggleValue());

        click(visit);
        // The dialog must be showing and its content must carry the hotline text; the switch must
        // then fall back to off rather than stay on.
        waitFor("the stop dialog with the hotline", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_content)).getText().toString().contains("400-800-1234"));
        assertFalse("the switch goes back", visit.getToggleValue());
    }
}
