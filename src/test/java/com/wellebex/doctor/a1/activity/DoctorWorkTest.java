/*
 * Drives the doctor's work screens under Robolectric against the in-process server. Each test
 * builds an activity, waits for its list to fill, then asserts on row texts, on the intents it
 * starts and, after a save, on server state read back through post with the seed doctor's token. A
 * screen that opens another is followed by building the next activity from the intent that was
 * started, so detail and edit screens get the same extras the list sent. ClickWindow.open() is
 * called again before each tap. openOrder and patientSendsPictures are shared helpers; the second
 * seeds chat pictures for the image picker.
 */
package com.wellebex.doctor.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.next;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.post;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rowText;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.rows;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.text;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.referral.a1.activity.GroupConsultInListActivity;
import com.wellebex.referral.a1.activity.GroupConsultOutListActivity;
import com.wellebex.referral.a1.activity.ReferralInListActivity;
import com.wellebex.referral.a1.activity.ReferralOutListActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;
import com.wellebex.stubserver.im.ImServer;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The doctor's work screens against the in-process server (seed-docjobs.json): comments, bonus pool,
 * bonus explanation, check orders and their refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorWorkTest {

    /**
     * Access token of the seed doctor. Tests use it to query the server directly after a screen
     * has saved or refused something.
     */
    private String token;

    /**
     * The order matters: the server must be running before logIn can get the token, and the click
     * window is opened last, ready for the test's first tap.
     */
    @Before
    public void logInSeedDoctor() throws Exception {
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        ClickWindow.open();
    }

    /**
     * 张三 sends the pictures in his consultation chat (50001), open on the doctor's phone, which
     * keeps them for the triage's picture picker.
     */
    static void patientSendsPictures(String... urls) {
        // Logs the phone into IM before any message is sent and before the chat room opens.
        MainScreenTestSupport.imLogIn();
        // A first text message from the patient. The wait below needs exactly this one row before
        // any picture goes out, so the later count is 1 plus the number of pictures.
        ImServer.send("pat40001", "doc20001", 0, "医生您好", null);
        // Opens the room for consultation 50001 with type PHOTO_TEXT and channel OLT; its message
        // list is polled below.
        ActivityController<OnlineChatRoomActivity> room = MainScreenTestSupport.chatRoom("50001", "PHOTO_TEXT", "OLT");
        ListView messages = room.get().findViewById(R.id.multimediaMessageList);
        waitFor("the patient's message", () -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        // Each picture goes out as a type-1 message whose extra is the JSON object holding its
        // url. With three urls the room must reach 4 rows.
        for (String url : urls) {
            ImServer.send("pat40001", "doc20001", 1, "[图片]", "{\"url\":\"" + url + "\"}");
        }
        waitFor("the pictures", () -> messages.getAdapter().getCount() == 1 + urls.length);
        // Tears the room down and logs IM out, so the screen the test builds next starts without a
        // live chat room.
        room.pause().stop().destroy();
        MultimediaIMForNeteaseController.getInstance().logout();
    }

    /**
     * The seed has two comments. Only the first carries a consultation, so only a tap on it opens
     * a detail.
     */
    @Test
    public void commentsListOpensTheDetailOfACommentWithItsConsultation() {
        DoctorCommentListActivity a = Robolectric.buildActivity(DoctorCommentListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.docRefreshListView);
        waitFor("the comments", () -> rows(list) == 2);
        // Header views come before the data rows, so the first comment sits at the header count,
        // and every index below adds it.
        int first = list.getHeaderViewsCount();
        assertEquals("张三", rowText(list, first, R.id.patNameText));
        assertEquals("2024-03-02", rowText(list, first, R.id.patDateText));

        ClickWindow.open();
        // The second comment has no consultation, so the tap starts nothing and
        // getNextStartedActivity stays null.
        list.performItemClick(list.getAdapter().getView(first + 1, null, list), first + 1, 0);   // no consultation: stays
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        ClickWindow.open();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        // The detail is built from the exact intent the list started. Its logo holds one
        // character, the last one of the patient's name.
        DoctorCommentDetailActivity d = Robolectric.buildActivity(DoctorCommentDetailActivity.class, detail).setup().get();
        assertEquals("三", ((TextView) d.findViewById(R.id.patLogo)).getText().toString());
        assertEquals("医生回复很及时，讲解清楚。", ((TextView) d.findViewById(R.id.patSummaryText)).getText().toString());
    }

    @Test
    public void bonusPoolListsThePoolsEntriesAndAddsOne() throws Exception {
        DoctorBonusPoolListActivity a = Robolectric.buildActivity(DoctorBonusPoolListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.bonusPoolListView);
        // rows must reach 2 and not 3, so the whitelisted seed entry must stay out of the list.
        waitFor("the pool", () -> rows(list) == 2);   // the whitelisted one is not in the pool
        int first = list.getHeaderViewsCount();
        assertEquals("三月在线问诊奖励", rowText(list, first, R.id.itemNameText));
        assertEquals("120.50元", rowText(list, first, R.id.itemMoneyText));

        // The toolbar's add item starts the edit screen, which is then built from that intent.
        Toolbar bar = a.findViewById(R.id.wellebexToolBar);
        bar.getMenu().performIdentifierAction(R.id.wellebex_add_item, 0);
        Intent edit = shadowOf(a).getNextStartedActivity();
        DoctorBonusPoolEditActivity e = Robolectric.buildActivity(DoctorBonusPoolEditActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.bonusPoolNameEdit)).setText("四月奖励");
        ((EditText) e.findViewById(R.id.bonusPoolAmountEdit)).setText("66");
        ((Toolbar) e.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // Saving finishes the edit screen once it is done. Waiting for isFinishing keeps the
        // server count below from racing the save.
        waitFor("the save", e::isFinishing);
        // status=3 counts the pool entries on the server: the two listed before plus the new one
        // gives 3.
        assertEquals(3, post("doctor.getRewardAccountList", "status=3", token).getIntValue("totalRecord"));
        // the edit screen returns with the save: the list reloads
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        // The reload shows three rows, with the new entry first, at the header offset.
        waitFor("the reloaded pool", () -> rows(list) == 3);
        assertEquals("四月奖励", rowText(list, first, R.id.itemNameText));
    }

    @Test
    public void bonusExplanationShowsTheTextMyBonusAndTheMissionsWithTheirFinishedIcons() {
        // The bonus screen is reached through the main screen's tile, so it gets whatever extras
        // the tile sends; tapTile returns that started intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DoctorWorkForBonusActivity a = Robolectric.buildActivity(DoctorWorkForBonusActivity.class,
                DoctorClinicJobsTest.tapTile(main, "我的分红")).setup().get();
        ListView missions = a.findViewById(R.id.missionMenuListView);
        // Missions and the explanation text arrive separately, so there are two waits before the
        // bonus text is read.
        waitFor("the missions", () -> rows(missions) == 2);
        waitFor("the explanation", () -> text(a, R.id.activeExplainText).equals("1、完成每日任务即可参与当月奖金池分红。"));
        assertEquals("我的分红：200.50元", text(a, R.id.doctorBonusText));
        // These rows are taken from the adapter at positions 0 and 1 with no header offset. Row 0
        // is the finished mission (5/5, finish icon) and row 1 the unfinished one.
        View done = missions.getAdapter().getView(0, null, missions);
        View open = missions.getAdapter().getView(1, null, missions);
        assertEquals("5/5", ((TextView) done.findViewById(R.id.ruleCountText)).getText().toString());
        assertEquals(R.drawable.fencheng_btn_finish, shadowOf(((ImageView) done.findViewById(R.id.finishFlagImage)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.fencheng_btn_unfinished, shadowOf(((ImageView) open.findViewById(R.id.finishFlagImage)).getDrawable()).getCreatedFromResId());
        assertEquals("分红说明", MainScreenTestSupport.barTitle(a));
        MainScreenTestSupport.backsOut(a);
    }

    @Test
    public void theCheckTileListsTheOrdersWaitingForTheCheckAndATapShowsTheOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DoctorCheckPrescriptionListActivity a = Robolectric.buildActivity(DoctorCheckPrescriptionListActivity.class,
                DoctorClinicJobsTest.tapTile(main, "询证审核")).setup().get();
        assertEquals("询证审核", ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getTitle().toString());
        ListView list = a.findViewById(R.id.refreshListView);
        waitFor("the orders", () -> rows(list) == 2);
        // Each pair is the name-with-age line and the summary, in list order. Each row is opened
        // in turn from the same list.
        String[][] orders = {{"张三  45岁", "咳嗽三天，求开止咳药"}, {"刘芳  32岁", "高血压复诊续方"}};
        for (int i = 0; i < orders.length; i++) {
            DoctorCheckPrescriptionDetailActivity d = openOrder(a, list.getHeaderViewsCount() + i);
            assertEquals(orders[i][0], text(d, R.id.patNameText));
            assertEquals(orders[i][1], text(d, R.id.patSummaryText));
        }
    }

    /** Taps the list's row: the order's detail. */
    static DoctorCheckPrescriptionDetailActivity openOrder(DoctorCheckPrescriptionListActivity a, int row) {
        // Reopens the click window, taps the row through the adapter's own view, and returns the
        // detail activity that next builds from the started intent.
        ListView list = a.findViewById(R.id.refreshListView);
        ClickWindow.open();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        return next(a, DoctorCheckPrescriptionDetailActivity.class);
    }

    @Test
    public void aDetailRestoredInANewProcessWithoutItsOrderCloses() {
        // Started directly with status WAIT_CHECK and prescription type 2, the list holds a single
        // order, not the two the tile shows.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoctorCheckPrescriptionListActivity.class)
                .putExtra(ConstDefine.KEY_CONS_STATUS, "WAIT_CHECK").putExtra(ConstDefine.KEY_PRESCRIPTION_TYPE, "2");
        DoctorCheckPrescriptionListActivity list = Robolectric.buildActivity(DoctorCheckPrescriptionListActivity.class, start).setup().get();
        waitFor("the order", () -> rows(list.findViewById(R.id.refreshListView)) == 1);
        DoctorCheckPrescriptionDetailActivity d = openOrder(list, ((ListView) list.findViewById(R.id.refreshListView)).getHeaderViewsCount());
        // A new process starts with the list's hand-over empty and restores the detail from its saved state.
        ConsulatingGlobalBean.getInstance().setPrescriptionInfo(null);
        // setup(new Bundle()) passes a saved state, which takes the restore path. With the
        // hand-over cleared to null, the detail must finish at once.
        DoctorCheckPrescriptionDetailActivity restored = Robolectric.buildActivity(DoctorCheckPrescriptionDetailActivity.class, d.getIntent()).setup(new Bundle()).get();
        assertTrue(restored.isFinishing());
    }

    @Test
    public void notPassingAnOrderSendsTheRejectionReasonAndClosesTheEditorAnEmptyOneIsRefused() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoctorCheckPrescriptionListActivity.class)
                .putExtra(ConstDefine.KEY_CONS_STATUS, "WAIT_CHECK").putExtra(ConstDefine.KEY_PRESCRIPTION_TYPE, "2");
        DoctorCheckPrescriptionListActivity list = Robolectric.buildActivity(DoctorCheckPrescriptionListActivity.class, start).setup().get();
        waitFor("the order", () -> rows(list.findViewById(R.id.refreshListView)) == 1);
        DoctorCheckPrescriptionDetailActivity d = openOrder(list, ((ListView) list.findViewById(R.id.refreshListView)).getHeaderViewsCount());
        // Not passing the order opens the reason editor, whose bar title is checked next.
        click(d.findViewById(R.id.checkFailBtn));
        DoctorCheckFailEditActivity a = next(d, DoctorCheckFailEditActivity.class);
        assertEquals("驳回原因", MainScreenTestSupport.barTitle(a));
        EditText reason = a.findViewById(R.id.checkFailEdit);
        Toolbar bar = a.findViewById(R.id.wellebexToolBar);
        // An empty reason is refused with a toast, and the editor stays open.
        reason.setText("");
        bar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        assertEquals("请输入驳回原因！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        reason.setText("药物剂量不合适");
        bar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // A real reason is sent and the editor finishes once the server has answered.
        waitFor("the refusal", a::isFinishing);
        // The refused order is now the first entry in the server's CHECK_FAIL list.
        assertEquals("刘芳", post("consult.getOrderList", "status=CHECK_FAIL", token).getJSONArray("list").getJSONObject(0).getString("patientName"));
    }

    @Test
    public void cooperationHubRowsOpenTheirListsAndTheMenuTheSettings() {
        DoctorCooperationActivity a = Robolectric.buildActivity(DoctorCooperationActivity.class).setup().get();
        // rows and lists are parallel arrays: the layout at each index must start the list class
        // at the same index.
        int[] rows = {R.id.doctorReferralInLayout, R.id.doctorReferralOutLayout, R.id.doctorGroupConsultInLayout, R.id.doctorGroupConsultOutLayout};
        Class<?>[] lists = {ReferralInListActivity.class, ReferralOutListActivity.class, GroupConsultInListActivity.class, GroupConsultOutListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            ClickWindow.open();
            a.findViewById(rows[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        ClickWindow.open();
        // The incoming referral list is opened once more and built, to check that back closes it.
        a.findViewById(R.id.doctorReferralInLayout).performClick();
        ActivityController<ReferralInListActivity> in = Robolectric.buildActivity(ReferralInListActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        MainScreenTestSupport.backsOut(in.get());
        in.pause().stop().destroy(); // leaves the bus
        ((Toolbar) a.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.doctorCooperationSetItem, 0);
        assertEquals(DoctorCooperationSetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineClinicHistoryListsPastPatientsWithoutTheGrabButton() {
        DoctorOnlineClinicHisActivity a = Robolectric.buildActivity(DoctorOnlineClinicHisActivity.class).setup().get();
        ListView list = a.findViewById(R.id.docRefreshListView);
        // The history holds two past patients. Its rows hide the grab button that the live clinic
        // list shows.
        waitFor("the history", () -> rows(list) == 2);
        int first = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(first, null, list);
        assertEquals("刘芳  32岁", ((TextView) row.findViewById(R.id.patNameText)).getText().toString());
        assertEquals("视频", ((TextView) row.findViewById(R.id.patChatTypeText)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.patGetBtn).getVisibility());
        ClickWindow.open();
        list.performItemClick(row, first, 0);
        // The tap passes the patient's id as a long extra named patId, and 40002 is the seed
        // patient of the first row.
        assertEquals(40002L, shadowOf(a).getNextStartedActivity().getLongExtra("patId", 0));
    }

    @Test
    public void chatImagesArePickedUpToTheLimitAndReturned() {
        // Three pictures are seeded in the chat, while the picker is capped at 2 through
        // KEY_IMAGE_MAX_LIMIT.
        patientSendsPictures("http://127.0.0.1/files/chat1.png", "http://127.0.0.1/files/chat2.png", "http://127.0.0.1/files/chat3.png");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoctorImageChooseActivity.class)
                .putExtra(DoctorImageChooseActivity.KEY_IMAGE_MAX_LIMIT, 2);
        DoctorImageChooseActivity a = Robolectric.buildActivity(DoctorImageChooseActivity.class, start).setup().get();
        ListView list = a.findViewById(R.id.imageListView);
        waitFor("the images", () -> rows(list) == 3);
        int first = list.getHeaderViewsCount();
        // Three picks against a limit of 2: the third is refused with a toast and the counter
        // stays at 2 of 2.
        for (int i = 0; i < 3; i++) {
            list.performItemClick(null, first + i, 0);
        }
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("已选2/2张", text(a, R.id.imageSelMaxText));
        ClickWindow.open();
        a.findViewById(R.id.imageSelSureBtn).performClick();
        assertTrue(a.isFinishing());
        // The result holds the third and then the second picture sent, so the first two rows are
        // the later pictures, listed newest first.
        assertEquals(Arrays.asList("http://127.0.0.1/files/chat3.png", "http://127.0.0.1/files/chat2.png"),
                shadowOf(a).getResultIntent().getStringArrayListExtra(DoctorImageChooseActivity.KEY_SELECTED_IMAGE_LIST));
    }
}
