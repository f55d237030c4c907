/*
 * Runs the doctor's screens the way a user would, against an in-process stub server that is
 * started and logged into before each test. It checks what the screens show and, through direct
 * posts, what the server stored. Tests make loads fail with serverDown, wait for named conditions
 * with waitFor, and read the next started activity, latest toast and latest dialog through
 * Robolectric shadows. The static helpers tapTile, pickSection and pickDoctor hold steps that
 * several tests share: tapping a home-grid tile, choosing a two-level section in a dialog, and
 * ticking a doctor by name.
 */
package com.wellebex.doctor.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.backsOut;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.barTitle;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.menu;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.next;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rowText;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rows;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.serverDown;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.text;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.article.a1.activity.DoctorInviteActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.main.a1.adapter.NaviAdapter;
import com.wellebex.message.a1.activity.MessageOrderListActivity;
import com.wellebex.message.a1.activity.MessageSysListActivity;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.doctor.a1.fragment.DoctorOnlineClinicFragment;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.stubserver.StubServer;
import com.wellebex.stubserver.im.ImServer;
import com.wellebex.ui.switchbtn.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.alibaba.fastjson.JSONObject;

/**
 * The doctor's clinic work against the in-process server (seed-docjobs.json): invite records, the
 * retry after a failed load, and the screens reached from the doctor's hub and lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorClinicJobsTest {

    /**
     * This is the seed doctor's access token, used to ask the server directly what a screen saved.
     */
    private String token;

    /**
     * The server and login come first, and the click window is reset last, so the test's first tap
     * is not taken as a double click.
     */
    @Before
    public void logInSeedDoctor() throws Exception {
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        ClickWindow.open();
    }

    /**
     * Reads the content text of a detail-info row, such as "1人", from the given screen.
     */
    static String count(Activity a, int id) {
        return ((CustomDetailInfoView) a.findViewById(id)).getContentText().toString();
    }

    @Test
    public void inviteRecordsCountTheInvitedDoctorsPerRankAfterARetry() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), DoctorInviteActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, StubServer.baseUrl() + "/files/invite.html");
        DoctorInviteActivity invite = Robolectric.buildActivity(DoctorInviteActivity.class, page).setup().get();
        // The server goes down only after the invite page is up, so the failure hits the record
        // screen's own load.
        serverDown(true);
        menu(invite, R.id.articleInviteRecordItem);
        DoctorInviteRecordActivity a = next(invite, DoctorInviteRecordActivity.class);
        View fail = a.findViewById(R.id.wellebexBaseFailView);
        waitFor("the fail view", () -> fail.getVisibility() == View.VISIBLE);
        serverDown(false);
        // Tapping the fail view starts the retry, now that the server answers again.
        click(fail);
        // The wait is on the director count because the counts appear only once the retried load
        // has answered; e.g. one director and two attending doctors for the seed doctor.
        waitFor("the counts", () -> count(a, R.id.docDirectorView).equals("1人"));
        assertEquals(View.GONE, fail.getVisibility());
        assertEquals("0人", count(a, R.id.docViceDirectorView));
        assertEquals("2人", count(a, R.id.docAttendingView));
        assertEquals("0人", count(a, R.id.docResidentView));
        assertEquals("邀请记录", barTitle(a));
        backsOut(a);

        // After switching the login, the record screen built below loads the other doctor's
        // records, which are all zero.
        logIn("13800000002");   // a doctor who invited no one
        DoctorInviteRecordActivity none = Robolectric.buildActivity(DoctorInviteRecordActivity.class).setup().get();
        waitFor("no invites", () -> count(none, R.id.docAttendingView).equals("0人"));
        assertEquals("0人", count(none, R.id.docDirectorView));
    }

    @Test
    public void aBonusExplanationThatFailedKeepsItsBarAndShowsTheMissionsAfterARetry() {
        // The bonus screen is started with the very intent the tile tap produced.
        Intent tile = tapTile(Robolectric.buildActivity(MainActivity.class).setup().get(), "我的分红");
        // Downed after the tile tap, so only the bonus screen's own load fails.
        serverDown(true);
        DoctorWorkForBonusActivity a = Robolectric.buildActivity(DoctorWorkForBonusActivity.class, tile).setup().get();
        View fail = a.findViewById(R.id.wellebexBaseFailView);
        waitFor("the fail view", () -> fail.getVisibility() == View.VISIBLE);
        // While failed, the screen keeps its title and back arrow.
        assertEquals("分红说明", MainScreenTestSupport.barTitle(a));
        assertTrue(MainScreenTestSupport.backArrow(a) != null);
        serverDown(false);
        click(fail);
        ListView missions = a.findViewById(R.id.missionMenuListView);
        // The retried load fills the mission list with the two seed missions.
        waitFor("the missions", () -> rows(missions) == 2);
        assertEquals(View.GONE, fail.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.wellebexBaseContent).getVisibility());
        assertEquals("我的分红：200.50元", text(a, R.id.doctorBonusText));
    }

    /**
     * Finds the list of the clinic fragment whose status argument equals tab and whose view
     * exists. It returns null until the pager has created that page, which is why callers wait for
     * a non-null result.
     */
    static ListView tabList(DoctorOnlineClinicActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorOnlineClinicFragment && f.getArguments().getInt(DoctorOnlineClinicFragment.ARG_STATUS) == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.onlineClinicListView);
            }
        }
        return null;
    }

    @Test
    public void anOnlineClinicPatientIsGrabbedOnceAndMovesToMyPatients() throws Exception {
        // The screen is started by an action string, the package name plus ".doctor.onlineclinic",
        // rather than by class.
        Intent tile = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".doctor.onlineclinic");
        DoctorOnlineClinicActivity a = Robolectric.buildActivity(DoctorOnlineClinicActivity.class, tile).setup().get();
        waitFor("the waiting patients", () -> tabList(a, 0) != null && rows(tabList(a, 0)) == 2);
        ListView waiting = tabList(a, 0);
        // Data rows start after the list's header views, so every row position is offset by this
        // count.
        int first = waiting.getHeaderViewsCount();
        // substring(0, 2) keeps only the leading two characters of the row's name text.
        assertEquals("张三", rowText(waiting, first, R.id.patNameText).substring(0, 2));

        // another doctor takes 刘芳 first: the server refuses and the row leaves the list
        String other = post("user.getAccessToken", "phone=13800000002&password=abc12345", null).getString("accessToken");
        try {
            post("doctor.grabOnlinePatient", "regId=66004", other);
        } catch (ClassCastException answeredTrue) {
            // the helper reads an object; this operation answers true
        }
        // getView builds a fresh row for that position, and its grab button acts on the adapter's
        // item for the already taken patient.
        click(waiting.getAdapter().getView(first + 1, null, waiting).findViewById(R.id.patGetBtn));
        waitFor("the refusal", () -> "该患者已被其他医生接诊".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the list without 刘芳", () -> rows(waiting) == 1);

        click(waiting.getAdapter().getView(first, null, waiting).findViewById(R.id.patGetBtn));
        waitFor("the grab", () -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful grab starts a screen carrying the grabbed patient's id, 40001.
        assertEquals(40001L, shadowOf(a).getNextStartedActivity().getLongExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 0));
        // The grabbed patient leaves the waiting tab, emptying it.
        waitFor("an empty waiting list", () -> rows(waiting) == 0);

        ((ViewPager) a.findViewById(R.id.onlineClinicViewPager)).setCurrentItem(1);
        // Tab 1 holds the doctor's own patients, and its fragment may not exist until the pager
        // moves there, hence the null check.
        waitFor("my patients", () -> tabList(a, 1) != null && rows(tabList(a, 1)) == 1);
        ListView mine = tabList(a, 1);
        // In the own-patients tab the grab button is hidden.
        assertEquals(View.GONE, mine.getAdapter().getView(mine.getHeaderViewsCount(), null, mine).findViewById(R.id.patGetBtn).getVisibility());

        // The history menu item starts the history screen.
        menu(a, R.id.doctorOnlineClinicHisItem);
        assertEquals(DoctorOnlineClinicHisActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cooperationSettingsSaveTheSectionToggleAndPriceAndRefuseADoctorWithoutThePermission() throws Exception {
        DoctorCooperationActivity hub = Robolectric.buildActivity(DoctorCooperationActivity.class).setup().get();
        ((Toolbar) hub.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.doctorCooperationSetItem, 0);
        DoctorCooperationSetActivity a = next(hub, DoctorCooperationSetActivity.class);
        // The office text shows the placeholder until a section is chosen, so it appearing marks
        // the settings as loaded.
        waitFor("the settings", () -> text(a, R.id.referralOfficeText).equals("请选择"));
        click(a.findViewById(R.id.referralToggle));
        Toolbar bar = a.findViewById(R.id.wellebexToolBar);
        bar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // Referral turned on without a section makes save refuse with a toast instead of sending.
        assertEquals("请选择转诊科室", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.referralOfficeLayout));
        waitFor("the sections", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's confirm button writes the section it has selected into the office text.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogYesTv));
        assertEquals("心血管内科", text(a, R.id.referralOfficeText));

        click(a.findViewById(R.id.groupConsultToggle));
        // Switching group consultation on reveals the price row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.groupConsultPriceSetLayout).getVisibility());
        // the prices come with an answer of their own; without them the spinner opens nothing
        waitFor("the prices", () -> MainScreenTestSupport.hasItems(a.findViewById(R.id.groupConsultPriceSpinner), "priceList"));
        click(a.findViewById(R.id.groupConsultPriceSpinner));
        // Item 1 of the price dialog fills the price edit with 100.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("100", text(a, R.id.groupConsultPriceEdit));
        bar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // A save the server accepts closes the screen.
        waitFor("the save", a::isFinishing);
        // Reads the stored settings back with the seed doctor's token; both switches are stored as
        // 1.
        JSONObject saved = post("doctor.getPrpDocBiz", "", token);
        assertEquals(1, saved.getIntValue("enableReferral"));
        assertEquals(1, saved.getIntValue("enableConsult"));
        assertEquals(100.0, saved.getDoubleValue("serviceFee"), 0);
        assertEquals("心血管内科", saved.getString("sectName"));

        // This doctor is not audited, so turning the toggle is refused with a dialog.
        logIn("13800000002");   // not audited
        DoctorCooperationSetActivity none = Robolectric.buildActivity(DoctorCooperationSetActivity.class).setup().get();
        waitFor("the settings", () -> text(none, R.id.referralOfficeText).equals("请选择"));
        click(none.findViewById(R.id.groupConsultToggle));
        assertEquals("您暂无开通转诊、会诊的权限，请先完成医生认证",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.md_content)).getText().toString());
        // isToggleOn after the refused tap shows that the tap did not flip it.
        assertTrue("unchanged", ((ToggleButton) none.findViewById(R.id.groupConsultToggle)).isToggleOn());
    }

    @Test
    public void cooperationSettingsThatFailedGetTheirPricesWithTheRetry() {
        DoctorCooperationActivity hub = Robolectric.buildActivity(DoctorCooperationActivity.class).setup().get();
        // Downed before the menu action, so the settings screen's first load fails.
        serverDown(true);
        ((Toolbar) hub.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.doctorCooperationSetItem, 0);
        DoctorCooperationSetActivity a = next(hub, DoctorCooperationSetActivity.class);
        View fail = a.findViewById(R.id.wellebexBaseFailView);
        // isShown is true only when the fail view and all its parents are visible.
        waitFor("the fail view", fail::isShown);
        serverDown(false);
        // The retry must also fetch the prices; the spinner check below fails if only the settings
        // came back.
        click(fail);
        waitFor("the settings", () -> text(a, R.id.referralOfficeText).equals("请选择"));
        click(a.findViewById(R.id.groupConsultToggle));
        waitFor("the prices", () -> MainScreenTestSupport.hasItems(a.findViewById(R.id.groupConsultPriceSpinner), "priceList"));
        click(a.findViewById(R.id.groupConsultPriceSpinner));
        // The dialog lists prices with a currency suffix, "100元" at index 1.
        assertEquals("100元", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()[1].toString());
    }

    @Test
    public void theCheckOrdersMessageIconCountsUnreadCheckMessagesAndOpensTheRecords() {
        // The list is opened for orders waiting for a check, with prescription type "1".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoctorCheckPrescriptionListActivity.class)
                .putExtra(ConstDefine.KEY_CONS_STATUS, "WAIT_CHECK").putExtra(ConstDefine.KEY_PRESCRIPTION_TYPE, "1");
        DoctorCheckPrescriptionListActivity a = Robolectric.buildActivity(DoctorCheckPrescriptionListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty badge means there are no unread check messages yet.
        assertEquals("", a.getMessageBadge().getText().toString());

        // 赵医生 writes to the doctor over IM
        MainScreenTestSupport.imLogIn();
        // The message carries a JSON extension with a classType and an order id, and receiving it
        // raises the badge to 1.
        ImServer.send("doc20003", "doc20001", 0, "处方已开好，请查看", null, "{\"classType\":\"MYDOC\",\"orderId\":\"D2D:20003:20001\"}", null);
        waitFor("the badge", () -> "1".equals(a.getMessageBadge().getText().toString()));
        // The IM controller is a single shared instance, so logging out here ends the session
        // before later tests.
        MultimediaIMForNeteaseController.getInstance().logout();
        // The badge is attached to the toolbar's message item, which the menu call below opens.
        assertEquals(a.findViewById(R.id.toolbar_message_label), a.getMessageBadge().getTarget());

        menu(a, R.id.toolbar_message_label);
        assertEquals(MessageOrderListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOrderListOpensACheckOrderTheServerKnowsAndAnEmptyListShowsTheEmptyView() throws Exception {
        Intent checks = new Intent(RuntimeEnvironment.getApplication(), MessageOrderListActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_CONS_STATUS, "WAIT_CHECK");
        MessageOrderListActivity a = Robolectric.buildActivity(MessageOrderListActivity.class, checks).setup().get();
        ListView list = a.findViewById(R.id.messagelvList);
        waitFor("the check orders", () -> rows(list) == 2);
        int first = list.getHeaderViewsCount();
        // Reset right before the row click so it is not taken as a double click.
        ClickWindow.open();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        String consId = shadowOf(a).getNextStartedActivity().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_ID);
        // The consultation id in the started intent is looked up on the server, which shows it
        // names a real order with the expected patient.
        assertEquals("张三", post("consult.getDetail", "consId=" + consId, token).getString("patName"));

        Intent none = new Intent(RuntimeEnvironment.getApplication(), MessageOrderListActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_CONS_STATUS, "CHECK_FAIL");
        // The seed has no orders with status CHECK_FAIL, so this list shows the empty view.
        MessageOrderListActivity empty = Robolectric.buildActivity(MessageOrderListActivity.class, none).setup().get();
        View emptyView = empty.findViewById(R.id.wellebexBaseEmptyView);
        waitFor("the empty view", () -> emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCooperationHubShowsTheReferralBannerAndCountsAcceptedConsultationsOnTheOutgoingRow() throws Exception {
        DoctorCooperationActivity a = Robolectric.buildActivity(DoctorCooperationActivity.class).setup().get();
        FrameLayout banner = a.findViewById(R.id.doctorBannerLayout);
        waitFor("the banner", () -> banner.getVisibility() == View.VISIBLE);
        // The banner pager holds one page.
        assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        TextView out = a.findViewById(R.id.doctorGroupConsultOutText);
        // The outgoing row's text is child 0, and the count badge is child 1 of the same parent.
        assertEquals(out, ((ViewGroup) out.getParent()).getChildAt(0));
        TextView before = (TextView) ((ViewGroup) out.getParent()).getChildAt(1);
        // Takes the count from before, 0 when the badge is hidden, so the check below holds
        // whatever earlier data left; e.g. hidden before means the expected text is "1".
        int accepted = before.getVisibility() == View.VISIBLE ? Integer.parseInt(before.getText().toString()) : 0;

        // the invited doctor accepts the seed doctor's consultation
        String invited = post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        try {
            // The invited doctor accepts the seed doctor's consultation with these ids, using the
            // invited doctor's own token.
            post("groupconsult.accept", "ctId=6001&ctrId=6101", invited);
        } catch (ClassCastException answeredTrue) {
            // the helper reads an object; this operation answers true
        }
        // A new hub instance is built so the counts are loaded again after the accept.
        DoctorCooperationActivity again = Robolectric.buildActivity(DoctorCooperationActivity.class).setup().get();
        TextView badge = (TextView) ((ViewGroup) again.findViewById(R.id.doctorGroupConsultOutText).getParent()).getChildAt(1);
        waitFor("the count", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(accepted + 1), badge.getText().toString());
    }

    /** Taps the home grid's tile of that title, as the user does; answers the intent it starts. */
    public static Intent tapTile(MainActivity main, String title) {
        // Waits until both grid pages exist, then scans page 0 and then page 1 for a tile with
        // that title. The first match is clicked through the grid and the intent it starts is
        // returned; if neither page has the title, it throws AssertionError.
        JazzyViewPager pager = main.findViewById(R.id.mainNaviPager);
        waitFor("the second page", () -> pager.getChildCount() == 2);
        for (int p = 0; p < 2; p++) {
            GridView page = (GridView) pager.getChildAt(p);
            for (int i = 0; i < page.getAdapter().getCount(); i++) {
                if (title.equals(((NaviAdapter) page.getAdapter()).getNaviItem(i).getTitle())) {
                    // The window is reset before each tap, because callers tap several tiles one
                    // after another.
                    ClickWindow.open();
                    // The item click passes a null view, so the tile's listener gets only the
                    // position.
                    page.performItemClick(null, i, 0);
                    return shadowOf(main).getNextStartedActivity();
                }
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void theHomeGridOpensCommentsBonusAndSystemMessagesAndMyBonusOpensThePool() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.Map<String, Class<?>> screens = new java.util.HashMap<>();
        screens.put("患者点评", DoctorCommentListActivity.class);
        screens.put("我的分红", DoctorWorkForBonusActivity.class);
        screens.put("系统消息", MessageSysListActivity.class);
        for (java.util.Map.Entry<String, Class<?>> tile : screens.entrySet()) {
            // The package manager resolves each tile's intent, so this also covers tiles that
            // start screens by action.
            assertEquals(tile.getValue().getName(), main.getPackageManager().resolveActivity(tapTile(main, tile.getKey()), 0).activityInfo.name);
        }
        assertEquals("患者点评", barTitle(Robolectric.buildActivity(DoctorCommentListActivity.class, tapTile(main, "患者点评")).setup().get()));
        ActivityController<MessageSysListActivity> messages = Robolectric.buildActivity(MessageSysListActivity.class, tapTile(main, "系统消息")).setup();
        assertEquals("系统消息", barTitle(messages.get()));
        backsOut(messages.get());
        // Destroying the messages screen detaches its callbacks from the IM controller before the
        // bonus screen runs.
        messages.pause().stop().destroy(); // leaves the IM controller's (process-wide) callbacks

        DoctorWorkForBonusActivity bonus = Robolectric.buildActivity(DoctorWorkForBonusActivity.class).setup().get();
        // The bonus detail row starts the bonus pool list.
        click(bonus.findViewById(R.id.doctorBonusDetailLayout));
        assertEquals(DoctorBonusPoolListActivity.class.getName(), shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks the first section of the first level, then the child at childRow, in the spinner's dialog. */
    static void pickSection(View spinner, int childRow) {
        // Expects two parent sections and two children under the first, waiting for each level as
        // it loads; childRow 0 or 1 picks the child.
        click(spinner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView parents = dialog.findViewById(R.id.sectParentList);
        ListView children = dialog.findViewById(R.id.sectChildList);
        waitFor("the sections", () -> parents.getAdapter().getCount() == 2);
        parents.performItemClick(null, 0, 0);
        waitFor("the child sections", () -> children.getAdapter().getCount() == 2);
        children.performItemClick(null, childRow, 0);
    }

    /** Checks the doctor named name in the picker's list; answers the doctor's row. */
    static int pickDoctor(DoctorSelectListActivity pick, String name) {
        ListView doctors = pick.findViewById(R.id.docRefreshListView);
        // A one-element array lets the lambda store the found row; -1 means not found yet.
        int[] row = {-1};
        waitFor("the doctor " + name, () -> {
            // Scans every data row after the headers, and the last matching row wins.
            for (int i = doctors.getHeaderViewsCount(); i < doctors.getHeaderViewsCount() + rows(doctors); i++) {
                row[0] = name.equals(rowText(doctors, i, R.id.docNameText)) ? i : row[0];
            }
            return row[0] >= 0;
        });
        // Clicking a freshly built row view for that position ticks the doctor and updates the
        // counter.
        click(doctors.getAdapter().getView(row[0], null, doctors));
        return row[0];
    }

    @Test
    public void theDoctorPickerChecksUpToTheLimitFiltersBySectionAndReturnsThePicked() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoctorSelectListActivity.class)
                .putExtra(DoctorSelectListActivity.KEY_DOC_MAX_LIMIT, 1);
        DoctorSelectListActivity a = Robolectric.buildActivity(DoctorSelectListActivity.class, start).setup().get();
        int row = pickDoctor(a, "赵医生");
        ListView doctors = a.findViewById(R.id.docRefreshListView);
        // With the limit at 1 and one doctor ticked, the counter reads 1 of 1.
        assertEquals("已选1/1位", text(a, R.id.docSelMaxText));
        assertEquals("已选", rowText(doctors, row, R.id.docCheckBox));

        pickSection(a.findViewById(R.id.docSecSpinner), 0);   // 心血管内科: no doctor takes consultations there
        assertEquals("内科-心血管内科", text(a, R.id.docSecSpinner));
        // Filtering by this section leaves the list empty.
        waitFor("the filtered list", () -> rows(doctors) == 0);

        click(a.findViewById(R.id.docSelSureBtn));
        assertTrue(a.isFinishing());
        // The picked doctors come back in the result intent as a serializable list; the tick
        // outlives the filter, since the list is empty yet the picked doctor is still returned.
        java.util.List<?> picked = (java.util.List<?>) shadowOf(a).getResultIntent().getSerializableExtra(DoctorSelectListActivity.KEY_DOCTOR_LIST);
        assertEquals(20003L, (long) ((com.wellebex.doctor.a1.entity.DocVoResBean) picked.get(0)).getDocId());
    }

    @Test
    public void aTriageIsSentOnceSectionSeverityComplaintAndADoctorAreInWithChatImages() {
        // Seeds two chat pictures from the patient so the image chooser later has two rows.
        DoctorWorkTest.patientSendsPictures("http://127.0.0.1/files/chat1.png", "http://127.0.0.1/files/chat2.png");
        Intent tile = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".doctor.triage");
        DoctorTriageActivity a = Robolectric.buildActivity(DoctorTriageActivity.class, tile).setup().get();
        View send = a.findViewById(R.id.docTriageSendBtn);
        LinearLayout severity = a.findViewById(R.id.severityLayout);
        // The three severity choices load from the server before anything else is checked.
        waitFor("the severities", () -> severity.getChildCount() == 3);
        // Send stays disabled until a section, a severity, both texts and a doctor are in.
        assertFalse(send.isEnabled());

        pickSection(a.findViewById(R.id.docSecSpinner), 1);
        assertEquals("内科-内分泌科", text(a, R.id.docSecText));
        click(severity.getChildAt(1));
        assertTrue(severity.getChildAt(1).isSelected());
        ((EditText) a.findViewById(R.id.docTriageMainSuitEdit)).setText("血糖控制不佳");
        ((EditText) a.findViewById(R.id.docTriageHandleEdit)).setText("调整胰岛素剂量");
        assertFalse("no doctor yet", send.isEnabled());

        GridView doctors = a.findViewById(R.id.docListGV);
        ClickWindow.open();
        // With no doctor picked yet, position 0 is the add slot, which starts the picker.
        doctors.performItemClick(null, 0, 0);   // the add slot
        Intent pickIntent = shadowOf(a).getNextStartedActivity();
        DoctorSelectListActivity pick = Robolectric.buildActivity(DoctorSelectListActivity.class, pickIntent).setup().get();
        pickDoctor(pick, "赵医生");
        click(pick.findViewById(R.id.docSelSureBtn));
        // Robolectric does not hand results between separately built activities, so the picker's
        // result is delivered to the triage screen by hand.
        shadowOf(a).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals(2, doctors.getAdapter().getCount());   // the doctor and the add slot
        assertTrue(send.isEnabled());

        GridView images = a.findViewById(R.id.docImageGV);
        ClickWindow.open();
        images.performItemClick(null, 0, 0);
        Intent imageIntent = shadowOf(a).getNextStartedActivity();
        DoctorImageChooseActivity choose = Robolectric.buildActivity(DoctorImageChooseActivity.class, imageIntent).setup().get();
        ListView chatImages = choose.findViewById(R.id.imageListView);
        waitFor("the chat images", () -> rows(chatImages) == 2);
        // Picks the first chat image below the headers.
        chatImages.performItemClick(null, chatImages.getHeaderViewsCount(), 0);
        click(choose.findViewById(R.id.imageSelSureBtn));
        // The chooser's result is delivered by hand, the same way as the picker's.
        shadowOf(a).receiveResult(imageIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals(2, images.getAdapter().getCount());
        // a long press removes the image after asking
        shadowOf(Looper.getMainLooper()).idle();
        images.getChildAt(0).performLongClick();
        // The positive button of the confirmation dialog removes the image.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive));
        assertEquals(1, images.getAdapter().getCount());

        click(send);
        // A sent triage closes the screen and leaves a confirming toast.
        waitFor("the triage sent", a::isFinishing);
        assertEquals("分诊已发送", ShadowToast.getTextOfLatestToast());
    }
}
