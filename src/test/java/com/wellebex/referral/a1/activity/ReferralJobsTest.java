/*
 * Robolectric tests that drive the referral and group-consultation screens as the seed doctor,
 * against a stub server started in-process before each test. Each test builds an activity with
 * start(), waits with waitFor for what the screen loads from the server, then takes the intent the
 * screen started from its shadow and starts the next activity from it, so a wizard is walked
 * screen by screen. Pickers started for a result hand their answer back through receiveResult or
 * PrescriptionJobsTest.handBack. Server state is then read directly through
 * MainScreenTestSupport.post or answer, so a test checks what the UI really wrote. The static
 * helpers are shared, and the public ones serve other test classes too.
 */
package com.wellebex.referral.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.next;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.serverDown;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;

import com.wellebex.ClickWindow;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.R;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.prescription.a1.activity.PrescriptionJobsTest;
import com.wellebex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;


/**
 * The referral and group-consultation jobs of the seed doctor (王医生) against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

    /**
     * Runs before each test. The server has to be up before logIn, since logging in goes to it.
     * Tests that need the session token call logIn again, because this call's return value is
     * dropped.
     */
    @Before
    public void setUp() throws Exception {
        MainScreenTestSupport.startServer();
        logIn(SEED_PHONE);
        ClickWindow.open();
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views exist and its first loads have begun when the instance is returned. The intent's
     * extras are what the screen reads, as when a test replays an intent popped from the previous
     * screen.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Without an intent, Robolectric builds a default one for the class, so any extra the screen
     * reads comes back as its default value.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The row texts of a list's first data row. */
    static String rowText(ListView list, int id) {
        // Adapter positions count the header views, so the first data row sits at index
        // getHeaderViewsCount(). With no convertView, getView inflates a fresh row that is not
        // attached to the list. The cast fails if the id is not a TextView.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Lists load asynchronously, so a caller must wait here before reading rows.
     */
    public static ListView waitForRows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        // The adapter may still be null before the first response arrives. The condition holds
        // only once at least one data row exists: with one header and one footer, a count of 2
        // keeps waiting and a count of 3 ends the wait.
        waitFor("rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    @Test
    public void outgoingReferralsListTheDoctorsTicketsAndTheirRowOpensTheDetail() {
        ReferralOutListActivity activity = start(ReferralOutListActivity.class);
        // Seed data holds one outgoing ticket for this doctor, with patient 张三.
        ListView list = waitForRows(activity, R.id.outListLv);
        assertEquals("张三", rowText(list, R.id.inquiry_name));
        // Headers and footers are subtracted so that only data rows are counted.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Called again right before the row tap, as the other row taps in this class do.
        ClickWindow.open();
        // The position includes the headers, so this taps the first data row. The id argument is
        // not used by the assertions.
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        // getNextStartedActivity pops the intent off the shadow's queue, so a second call would
        // not see it again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferralOutDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row hands the detail screen its ticket id as the long extra rtId. The default of 0
        // means the extra is missing.
        assertEquals(7001L, next.getLongExtra("rtId", 0));
    }

    /** Taps a data row of a list and starts the screen it opens. */
    public static <T extends Activity> T openRow(Activity screen, ListView list, int row, Class<T> type) {
        // The same sequence as the outgoing-list test, made reusable. row is a zero-based data
        // index, and the header count is added to it below.
        ClickWindow.open();
        list.performItemClick(list, list.getHeaderViewsCount() + row, 0);
        // The intent is popped rather than peeked, so a later call on the same screen sees only
        // what that screen starts afterwards.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The popped intent itself starts the target, so every extra the row set reaches the new
        // screen.
        return start(type, next);
    }

    /** The content of a detail line (CustomDetailInfoView) or the text of a TextView. */
    static String shown(Activity screen, int id) {
        // findViewById returns null for an unknown id. null is not a TextView, so the cast branch
        // is taken and getContentText then fails.
        View view = screen.findViewById(id);
        // A TextView yields its text. Any other view is cast to CustomDetailInfoView and yields
        // its content text, so a third view type ends in ClassCastException.
        return (view instanceof TextView ? ((TextView) view).getText() : ((com.wellebex.bridge.view.CustomDetailInfoView) view).getContentText()).toString();
    }

    @Test
    public void incomingReferralsListTicketsSentToTheDoctorAndEachRowShowsItsWholeRecord() {
        // Seed data puts two incoming tickets here, 吴七 first and then 刘芳.
        ReferralInListActivity activity = start(ReferralInListActivity.class);
        ListView list = waitForRows(activity, R.id.inListLv);
        assertEquals("吴七", rowText(list, R.id.inquiry_name));
        // The hint line carries the ticket count, 2 here.
        assertTrue(((TextView) activity.findViewById(R.id.hintTxt)).getText().toString().contains("2"));
        // Column 0 is the patient name and is used only to wait for the detail to load. Columns 1
        // to 6 line up with ids[1] to ids[6]: reason, validity, critical level, suggested
        // treatment, expected time and instructions.
        String[][] records = {{"吴七", "需心脏超声复查", "3天", "危重", "利尿减轻心脏负荷", "三天内", "需吸氧转运"},
                {"刘芳", "病情需要上级医院诊治", "7天", "较重", "调整胰岛素用量", "一周内", "患者对磺脲类过敏"}};
        // ids[0] is never asserted in the loop below, because the wait at the start of each row
        // already checks it.
        int[] ids = {R.id.patNameTxt, R.id.reasonContentTxt, R.id.validTxt, R.id.criticalLevelView, R.id.suggestMedicalText, R.id.expectReferenceTxt, R.id.instructionTxt};
        for (int row = 0; row < 2; row++) {
            // Both details are opened from the same list activity, one after the other. openRow
            // pops each started intent, so the second tap is not confused with the first.
            ReferralInDetailActivity detail = openRow(activity, list, row, ReferralInDetailActivity.class);
            // Copied to a local variable because the lambda below needs an effectively final
            // value.
            String name = records[row][0];
            // The detail fills its fields only after its own server call returns, so the other
            // fields are read only after the name appears.
            waitFor("the detail", () -> name.equals(shown(detail, R.id.patNameTxt)));
            for (int i = 1; i < ids.length; i++) {
                assertEquals(records[row][i], shown(detail, ids[i]));
            }
            android.view.ViewGroup images = (android.view.ViewGroup) detail.findViewById(R.id.medicalRecordGridView);
            // The first ticket carries two record images and the second carries one, so the count
            // is 2 - row: 2, then 1.
            assertEquals(2 - row, images.getChildCount());
            // A tap on the first image starts a screen whose intent carries the image's address as
            // imageUrl.
            click(images.getChildAt(0));
            // The expected file differs by row: banner2.png for row 0 and banner1.png for row 1.
            assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("imageUrl").endsWith(row == 0 ? "/banner2.png" : "/banner1.png"));
        }
    }

    @Test
    public void groupConsultationListsShowStartedAndInvitedConsultationsAndAnInvitationItsRecordImages() {
        GroupConsultOutListActivity out = start(GroupConsultOutListActivity.class);
        // The list of consultations started by this doctor is only checked for its first patient.
        assertEquals("张三", rowText(waitForRows(out, R.id.groupConsultOutListView), R.id.inquiry_name));
        GroupConsultInListActivity in = start(GroupConsultInListActivity.class);
        ListView list = waitForRows(in, R.id.groupConsultInListView);
        // The invited list starts with 刘芳.
        assertEquals("刘芳", rowText(list, R.id.inquiry_name));
        for (int row = 0; row < 2; row++) {
            GroupConsultInDetailActivity detail = openRow(in, list, row, GroupConsultInDetailActivity.class);
            android.view.ViewGroup images = (android.view.ViewGroup) detail.findViewById(R.id.medicalRecordGridView);
            // The image grid fills after the detail loads, so the wait is for at least one child.
            waitFor("the detail", () -> images.getChildCount() > 0);
            // The first invitation has one image and the second has two, hence row + 1.
            assertEquals(row + 1, images.getChildCount());
            // Taps the last image of each grid, index row, so row 0 opens banner1.png and row 1
            // opens its second image, navi.png.
            click(images.getChildAt(row));
            assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("imageUrl").endsWith(row == 0 ? "/banner1.png" : "/navi.png"));
        }
    }

    /** The server's whole answer (code, msg, data) to an operation called from outside the app. */
    public static JSONObject answer(String method, String form, String token) throws Exception {
        // Posts to the /rest endpoint of the stub server directly, outside the app's own network
        // layer, so a test can act as another user or read server state.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubServer.baseUrl() + "/rest").openConnection();
        c.setDoOutput(true);
        // form must already be URL-encoded, because it is written as-is. Only method and token are
        // added around it, joined with &.
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = c.getOutputStream()) {
            // A null token is concatenated as the text "null".
            out.write(("method=" + method + "&" + form + "&token=" + token).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an HTTP error status, so a failed call
        // fails the test rather than returning a JSON error.
        try (java.io.InputStream in = c.getInputStream()) {
            // The whole envelope is returned, so callers read code or data from it themselves, as
            // the accept and getOpinion calls do.
            return com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Clicks a view of the dialog shown last. */
    static void clickInLatestDialog(int id) {
        // getLatestDialog returns the most recently shown dialog. If none has been shown, the
        // lookup below fails with a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    @Test
    public void aReferralStartsFromADoctorOfTheListAndTheFilledBaseInfoOpensItsTicket() throws Exception {
        // logIn is called again only to get the token for the server checks at the end.
        String token = logIn(SEED_PHONE);
        ConsultationDocListActivity doctors = start(ConsultationDocListActivity.class);
        ListView list = waitForRows(doctors, R.id.consultDocListView);
        // The first doctor in the list is 赵医生, the target of this referral.
        assertEquals("赵医生", rowText(list, R.id.doctor_name));
        ClickWindow.open();
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        Intent toBaseInfo = shadowOf(doctors).getNextStartedActivity();
        // Tapping a doctor opens the base-info form of a new referral.
        assertEquals(ReferralBaseInfoActivity.class.getName(), toBaseInfo.getComponent().getClassName());

        ReferralBaseInfoActivity form = start(ReferralBaseInfoActivity.class, toBaseInfo);
        // Submitting the empty form shows the name check first, which confirms that the name is
        // validated before the other fields.
        click(form.findViewById(R.id.baseInfoNextStepText));
        assertEquals("请填写患者姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.userNameEditText)).setText("王五");
        ((EditText) form.findViewById(R.id.userPhoneEditText)).setText("13700000009");
        // The sex and age pickers are dialogs. Each is confirmed without changing the selection it
        // opens with, which is enough to fill the field.
        click(form.findViewById(R.id.userSexText));
        clickInLatestDialog(R.id.dialog_sex_confirm);
        click(form.findViewById(R.id.userAgeText));
        clickInLatestDialog(R.id.dialog_common_confirm);
        click(form.findViewById(R.id.baseInfoNextStepText));
        // With every field filled, only the two notice checkboxes still block submission.
        assertEquals("请先阅读并勾选两项须知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.ruleOneCheckBox)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.ruleTwoCheckBox)).setChecked(true);
        click(form.findViewById(R.id.baseInfoNextStepText));
        // Creating the ticket is a server round trip, so the test waits for the record screen to
        // be started and peeks without consuming it.
        waitFor("the ticket", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toRecord = shadowOf(form).getNextStartedActivity();
        assertEquals(ReferralMedicalRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        // The new ticket's id travels to the record screen as rtId.
        long rtId = toRecord.getLongExtra("rtId", 0);
        JSONObject out = MainScreenTestSupport.post("referral.getOutList", "page=1&pageSize=20", token);
        // The seed ticket 7001 plus the one just created makes 2.
        assertEquals(2, out.getIntValue("totalRecord"));
        // The new ticket is expected first in the list.
        JSONObject ticket = out.getJSONArray("list").getJSONObject(0);
        assertEquals(rtId, ticket.getLongValue("rtId"));
        assertEquals("王五", ticket.getString("patName"));
        // The pre-charge is compared as a double with a tolerance of 0.001.
        assertEquals(30.0, ticket.getDoubleValue("preChargeAmount"), 0.001);
    }

    /** Submits the form by its button and returns the pay step it starts (what it started before is passed over). */
    static Intent submitToPay(Activity form, View submit) {
        // Pops every intent queued before the submit, so the intent read afterwards is the one the
        // submit started. The empty loop body is intended: the call in the condition does the
        // work.
        while (shadowOf(form).getNextStartedActivity() != null) {
        }
        click(submit);
        // Submitting goes to the server, so the test waits with peek, which leaves the intent for
        // the pop below.
        waitFor("the submit", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(form).getNextStartedActivity();
        // Both the referral and the consultation record screens lead to the same pay-code screen.
        assertEquals(ReferralPayCodeActivity.class.getName(), toPay.getComponent().getClassName());
        return toPay;
    }

    /** The task list a device reports: the activity on top of the app's running task. */
    static void runningTask(Activity top) {
        // A single fake task whose top and base are the given activity.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top.getComponentName();
        task.baseActivity = top.getComponentName();
        // setTasks replaces any task list set before. From here on, the ActivityManager reports
        // this one task to the app's code.
        shadowOf((ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void theFeeIsPaidByQrCodeAndTheWizardEndsWithTheTicketNumber() throws Exception {
        String token = logIn(SEED_PHONE);
        // Seed ticket 7001 is unpaid, and its order is 9001 (see the cancel test).
        ReferralOutDetailActivity detail = start(ReferralOutDetailActivity.class, new Intent().putExtra("rtId", 7001L));
        TextView payStatus = (TextView) detail.findViewById(R.id.payStatusText);
        // startsWith is used because the text also carries the amount in parentheses, as in
        // 未支付（50.00元）.
        waitFor("the detail", () -> payStatus.getText().toString().startsWith("未支付"));
        click(detail.findViewById(R.id.referralPayStatusLayout));
        // The tap on the pay-status row starts the pay-code screen. Its intent is popped and
        // replayed here.
        ReferralPayCodeActivity pay = start(ReferralPayCodeActivity.class, shadowOf(detail).getNextStartedActivity());
        ImageView code = (ImageView) pay.findViewById(R.id.payCodeImage);
        // The QR image is set only once the code has been fetched.
        waitFor("the QR code", () -> code.getDrawable() != null);
        // Alipay is selected when the screen opens. The wechat tap below moves the selection.
        assertTrue(pay.findViewById(R.id.alipayFlagImage).isSelected());
        // The amount is formatted with two decimals: 50 becomes 50.00元.
        assertEquals("应付金额：50.00元", ((TextView) pay.findViewById(R.id.payCodeMoneyText)).getText().toString());
        click(pay.findViewById(R.id.wechatLayout));
        assertTrue(pay.findViewById(R.id.wechatFlagImage).isSelected());

        // The patient pays; the server's IM push reaches the pay screen, the running task's top,
        // and the ticket's detail behind it shows the payment.
        MainScreenTestSupport.imLogIn();
        // This must happen before the order is paid, so the task list already names the pay screen
        // when the push arrives.
        runningTask(pay);
        // Marks order 9001 as paid on the stub server, which triggers the push. It returns true
        // when the order was found.
        assertTrue(StubServer.markOrderPaid(9001));
        TextView result = (TextView) pay.findViewById(R.id.payCodeResultText);
        // The pay screen shows success only after the push arrives.
        waitFor("the pay push", () -> "支付成功".equals(result.getText().toString()));
        // The detail screen started earlier is still alive and updates from the same payment.
        waitFor("the paid detail", () -> payStatus.getText().toString().startsWith("已支付"));
        // After payment, the server reports the ticket as waiting for the receiving doctor.
        assertEquals("待接诊", MainScreenTestSupport.post("referral.getOutList", "page=1&pageSize=20", token)
                .getJSONArray("list").getJSONObject(0).getString("statusDesc"));

        click(pay.findViewById(R.id.payCodeNextStepText));
        // The next step leads to the wizard's closing screen with the ticket number.
        Intent toOver = shadowOf(pay).getNextStartedActivity();
        ReferralSubmitOverActivity over = start(ReferralSubmitOverActivity.class, toOver);
        assertEquals("转诊单号：ZZ202400001", ((TextView) over.findViewById(R.id.orderIdText)).getText().toString());
        assertEquals("已提交，等待对方接诊", ((TextView) over.findViewById(R.id.orderStatusText)).getText().toString());
        click(over.findViewById(R.id.goHomeText));
        // The go-home button finishes the closing screen.
        assertTrue(over.isFinishing());
    }

    @Test
    public void anIncomingReferralIsAcceptedWithTheVisitDetailsAndItsDetailShowsThem() {
        // An incoming detail needs both the receipt id rrId and the ticket id rtId. 8002 and 7002
        // belong to 刘芳's ticket.
        Intent intent = new Intent().putExtra("rrId", 8002L).putExtra("rtId", 7002L);
        ReferralInDetailActivity detail = start(ReferralInDetailActivity.class, intent);
        waitFor("the detail", () -> "刘芳".equals(((TextView) detail.findViewById(R.id.patNameTxt)).getText().toString()));
        assertEquals("待接诊", ((TextView) detail.findViewById(R.id.statusTxt)).getText().toString());
        // The from-hospital line includes the sending doctor's name.
        assertTrue(((TextView) detail.findViewById(R.id.fromHosText)).getText().toString().contains("赵医生"));
        Toolbar bar = (Toolbar) detail.findViewById(R.id.wellebexToolBar);
        ClickWindow.open();
        // performIdentifierAction returns true only when a menu item with that id exists and was
        // handled, so this also proves that the accept item is offered.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.a1_referral_accept_item, 0));
        Intent toAccept = shadowOf(detail).getNextStartedActivity();

        ReferralAcceptActivity accept = start(ReferralAcceptActivity.class, toAccept);
        Toolbar acceptBar = (Toolbar) accept.findViewById(R.id.wellebexToolBar);
        // The save checks run in this order: receiving doctor, visit time, phone format. Each
        // toast below confirms the next check in line.
        acceptBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        assertEquals("请填写接诊医生", ShadowToast.getTextOfLatestToast());
        ((EditText) accept.findViewById(R.id.acceptEtDoctor)).setText("王医生");
        acceptBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        click(accept.findViewById(R.id.acceptTvDate));
        // The date picker is confirmed with the date it opens on.
        clickInLatestDialog(R.id.dialog_date_confirm);
        ((EditText) accept.findViewById(R.id.acceptEtPhone)).setText("0571-888");
        acceptBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        // The tip strip and the contact picker (the referral service's contacts) fill contact and phone.
        waitFor("the tip", () -> "接诊后请按约定时间安排患者就诊".equals(((TextView) accept.findViewById(R.id.acceptTipText)).getText().toString()));
        // The tip strip is shown only after its text has arrived from the server.
        assertEquals(View.VISIBLE, accept.findViewById(R.id.acceptTipLayout).getVisibility());
        // The contact picker is a dialog whose list holds the referral service's contacts.
        click(accept.findViewById(R.id.acceptContactText));
        ListView contacts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_list);
        // The dialog list has no header, so position 0 is the first contact.
        contacts.performItemClick(contacts, 0, 0);
        assertEquals("转诊客服 400-800-5678", ((EditText) accept.findViewById(R.id.acceptEtContact)).getText().toString());
        // The phone field gets only the digits of 400-800-5678.
        assertEquals("4008005678", ((EditText) accept.findViewById(R.id.acceptEtPhone)).getText().toString());
        acceptBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // The screen finishes only after the server has accepted the save.
        waitFor("the acceptance", accept::isFinishing);

        // The detail hears the refresh event and shows the acceptance.
        waitFor("the accepted detail", () -> detail.findViewById(R.id.agreeContainer).getVisibility() == View.VISIBLE);
        assertEquals("已接诊", ((TextView) detail.findViewById(R.id.statusTxt)).getText().toString());
        assertEquals("4008005678", ((com.wellebex.bridge.view.CustomDetailInfoView) detail.findViewById(R.id.agreePhoneTxt)).getContentText().toString());
        // After acceptance, the detail's toolbar offers no actions at all.
        assertEquals(0, bar.getMenu().size());
        // The timeline puts the acceptance on top of the ticket's opening.
        android.view.ViewGroup timeline = (android.view.ViewGroup) detail.findViewById(R.id.dynamicContainer);
        // The timeline is rebuilt after the refresh, so the test waits until it holds exactly its
        // two entries, newest first.
        waitFor("the timeline", () -> timeline.getChildCount() == 2);
        assertEquals("已接诊", ((TextView) timeline.getChildAt(0).findViewById(R.id.dynamicTitleText)).getText().toString());
        assertEquals("开具转诊单", ((TextView) timeline.getChildAt(1).findViewById(R.id.dynamicTitleText)).getText().toString());
    }

    /** Fills the base-info form of a patient and submits it. */
    static void fillBaseInfo(ReferralBaseInfoActivity form, String name) {
        // Started activities are kept app-wide: only what the form starts counts.
        while (shadowOf(form).getNextStartedActivity() != null) {
        }
        ((EditText) form.findViewById(R.id.userNameEditText)).setText(name);
        ((EditText) form.findViewById(R.id.userPhoneEditText)).setText("13700000009");
        // The dialogs are confirmed without changing their selection, as in the referral-start
        // test.
        click(form.findViewById(R.id.userSexText));
        clickInLatestDialog(R.id.dialog_sex_confirm);
        click(form.findViewById(R.id.userAgeText));
        clickInLatestDialog(R.id.dialog_common_confirm);
        ((CheckBox) form.findViewById(R.id.ruleOneCheckBox)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.ruleTwoCheckBox)).setChecked(true);
        // The submit goes to the server. Callers wait for the next screen themselves.
        click(form.findViewById(R.id.baseInfoNextStepText));
    }

    /** The ticket the base-info form makes for 王五: the intent of the record screen it opens. */
    static Intent draftFrom(Intent toBaseInfo) {
        // toBaseInfo comes from a doctor tap or from the consultation's first step, and its extras
        // decide which record screen the form opens.
        ReferralBaseInfoActivity form = start(ReferralBaseInfoActivity.class, toBaseInfo);
        fillBaseInfo(form, "王五");
        // Waits until the ticket has been created and the record screen has been started.
        waitFor("the ticket", () -> shadowOf(form).peekNextStartedActivity() != null);
        // Returns the record screen's intent, which carries the new ticket's id.
        return shadowOf(form).getNextStartedActivity();
    }

    /** A referral draft to 赵医生, started from the doctor list. */
    static Intent referralDraft() {
        // The first row of the doctor list is 赵医生.
        ConsultationDocListActivity doctors = start(ConsultationDocListActivity.class);
        ListView list = waitForRows(doctors, R.id.consultDocListView);
        ClickWindow.open();
        list.performItemClick(list, list.getHeaderViewsCount(), 0);
        // The intent the doctor tap started is the base-info form's intent.
        return draftFrom(shadowOf(doctors).getNextStartedActivity());
    }

    /** A consultation draft inviting 赵医生, started from the consultation's first step. */
    static Intent consultDraft() {
        // The consultation's first step needs at least one chosen expert before it moves on.
        GroupConsultStartActivity startStep = start(GroupConsultStartActivity.class);
        click(startStep.findViewById(R.id.groupConsultDoctorSelectText));
        // The picker is started from the for-result intent the select tap queued.
        ConsultationDocListActivity pick = start(ConsultationDocListActivity.class, shadowOf(startStep).peekNextStartedActivityForResult().intent);
        ListView doctors = waitForRows(pick, R.id.consultDocListView);
        ClickWindow.open();
        doctors.performItemClick(doctors, doctors.getHeaderViewsCount(), 0);
        // Returns the picker's result to the start step, as the other pickers in this class do.
        PrescriptionJobsTest.handBack(pick, startStep);
        // Runs work posted to the main looper, so the chosen expert is in place before the
        // next-step tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(startStep.findViewById(R.id.groupConsultStepOneNextText));
        // The intent the first step starts is the base-info form's intent, which draftFrom fills
        // and submits.
        return draftFrom(shadowOf(startStep).getNextStartedActivity());
    }

    /** Ticks a common disease on the diagnosis screen the given screen started, and hands its result back. */
    static void pickDiagnosis(Activity screen, String name) {
        // The system hands the screen a copy of the intent (the chosen list in it is not the caller's own).
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the intent to a parcel and reading it back gives the diagnose screen its own
        // copy.
        shadowOf(screen).peekNextStartedActivityForResult().intent.writeToParcel(parcel, 0);
        // Without rewinding to 0, reading would start after the written data and fail.
        parcel.setDataPosition(0);
        PrescriptionDiagnoseActivity diagnose = start(PrescriptionDiagnoseActivity.class, Intent.CREATOR.createFromParcel(parcel));
        // The common diseases load from the server, so the test waits for at least one tag.
        waitFor("the common diseases", () -> PrescriptionJobsTest.tags(diagnose, R.id.diseaseSelTcv) > 0);
        // The tag with the given name is ticked, so the name must match a common disease the
        // server returns.
        PrescriptionJobsTest.tag(diagnose, R.id.diseaseSelTcv, name).performClick();
        // The next button builds the result, and handBack passes it to the calling screen.
        click(diagnose.findViewById(R.id.prescriptionBtnNext));
        PrescriptionJobsTest.handBack(diagnose, screen);
    }

    /** Writes the text in the common editor the given screen started, saves it and hands its result back. */
    static void editText(Activity screen, String text) {
        // Peeks the for-result intent of the field that was just tapped, so the editor receives
        // that field's current value and request.
        ReferralCommonEditActivity edit = start(ReferralCommonEditActivity.class, shadowOf(screen).peekNextStartedActivityForResult().intent);
        ((EditText) edit.findViewById(R.id.commonEdit)).setText(text);
        ((Toolbar) edit.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // Saving finishes the editor. Its result is read only after that.
        waitFor("the save", edit::isFinishing);
        // Returns the edited text to the screen that started the editor.
        PrescriptionJobsTest.handBack(edit, screen);
    }

    @Test
    public void aGroupConsultationStartsWithPickedExpertsAndOpensAConsultationTicket() throws Exception {
        String token = logIn(SEED_PHONE);
        GroupConsultStartActivity startStep = start(GroupConsultStartActivity.class);
        TextView next = (TextView) startStep.findViewById(R.id.groupConsultStepOneNextText);
        click(next);
        // Without a chosen expert, the next tap only shows this toast.
        assertEquals("请至少选择一位会诊医生", ShadowToast.getTextOfLatestToast());
        ListView chosen = pickFirstExpert(startStep);
        // Row 0 of the chosen list is the expert just picked.
        assertEquals("赵医生", ((TextView) chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.doctor_name_text)).getText().toString());
        // The next button's label counts the chosen experts: one here.
        assertEquals("下一步（已选1位医生）", next.getText().toString());
        click(next);
        Intent toBaseInfo = shadowOf(startStep).getNextStartedActivity();
        // The base-info form is shared. It receives source 2001 on the consultation path.
        assertEquals(2001, toBaseInfo.getIntExtra("source", 0));

        ReferralBaseInfoActivity form = start(ReferralBaseInfoActivity.class, toBaseInfo);
        // fillBaseInfo pops earlier intents first, so the peek below sees only what this form
        // starts.
        fillBaseInfo(form, "钱七");
        waitFor("the ticket", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toRecord = shadowOf(form).getNextStartedActivity();
        // On this path the form opens the consultation's record screen instead of the referral
        // one.
        assertEquals(GroupConsultMedicalRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        JSONObject out = MainScreenTestSupport.post("groupconsult.getOutList", "page=1&pageSize=20", token);
        // The new consultation heads the server's outgoing list, with the ticket id that went to
        // the record screen as ctId.
        assertEquals(toRecord.getLongExtra("ctId", 0), out.getJSONArray("list").getJSONObject(0).getLongValue("ctId"));
        assertEquals("钱七", out.getJSONArray("list").getJSONObject(0).getString("patName"));
    }

    /** 开始会诊's doctor picker: the first expert is tapped and handed back; the list of the chosen. */
    private static ListView pickFirstExpert(GroupConsultStartActivity startStep) {
        // The select tap starts the doctor picker for a result.
        click(startStep.findViewById(R.id.groupConsultDoctorSelectText));
        // Popping the for-result entry keeps its request intent for the receiveResult call below.
        Intent toPick = shadowOf(startStep).getNextStartedActivityForResult().intent;
        ConsultationDocListActivity pick = start(ConsultationDocListActivity.class, toPick);
        ListView doctors = waitForRows(pick, R.id.consultDocListView);
        ClickWindow.open();
        doctors.performItemClick(doctors, doctors.getHeaderViewsCount(), 0);
        // Tapping a doctor in the picker finishes it at once.
        assertTrue(pick.isFinishing());
        // receiveResult delivers the picker's result intent to the start step as a RESULT_OK
        // answer to the original request.
        shadowOf(startStep).receiveResult(toPick, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // Lets the start step finish the work its result handler posted before its list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returned so that callers can read the chosen doctors' rows.
        return (ListView) startStep.findViewById(R.id.groupConsultDoctorListView);
    }

    @Test
    public void aPickedExpertWithADecimalFeeIsShownWithHisPrice() throws Exception {
        // 赵医生 sets his consultation price to 12.5 yuan on his own phone.
        String his = MainScreenTestSupport.post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        // Turns consultation on with a fee of 12.5 under the doctor's own token, before the picker
        // loads the list.
        MainScreenTestSupport.post("doctor.savePrpDocBiz", "enableReferral=0&enableConsult=1&serviceFee=12.5", his);
        GroupConsultStartActivity startStep = start(GroupConsultStartActivity.class);
        ListView chosen = pickFirstExpert(startStep);
        // The row is built from the adapter, not from the screen, so the test reads the rendered
        // text without scrolling.
        View row = chosen.getAdapter().getView(0, null, chosen);
        assertEquals("赵医生", ((TextView) row.findViewById(R.id.doctor_name_text)).getText().toString());
        // The fee keeps its one decimal: 12.5 is shown as 12.5元, not 12.50元.
        assertEquals("诊费：12.5元", ((TextView) row.findViewById(R.id.doctor_capdrug)).getText().toString());
    }

    @Test
    public void anInvitationIsAcceptedAfterConfirmingAndThenOpensTheRoom() {
        // Invitation 6102 of consultation 6002 is waiting for this doctor's answer.
        Intent intent = new Intent().putExtra("ctId", 6002L).putExtra("ctrId", 6102L);
        GroupConsultInDetailActivity detail = start(GroupConsultInDetailActivity.class, intent);
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the detail", () -> "待接受".equals(status.getText().toString()));
        TextView submit = (TextView) detail.findViewById(R.id.inDetailSubmitText);
        assertEquals("接受邀请", submit.getText().toString());
        click(submit);
        // Acceptance first asks for confirmation. The positive button of that dialog sends it.
        clickInLatestDialog(R.id.md_button_positive);
        // The status changes only after the server has answered.
        waitFor("the acceptance", () -> "会诊中".equals(status.getText().toString()));
        // The same button becomes the way into the consultation room.
        assertEquals("进入会诊室", submit.getText().toString());
        android.view.Menu menu = ((Toolbar) detail.findViewById(R.id.wellebexToolBar)).getMenu();
        // Once accepted, refusing is no longer offered, but writing an opinion is.
        assertEquals(null, menu.findItem(R.id.a1_referral_refuse_item));
        assertTrue(menu.findItem(R.id.a1_referral_opinion_item) != null);
    }

    @Test
    public void anInvitationIsRefusedWithAReason() {
        Intent intent = new Intent().putExtra("ctId", 6002L).putExtra("ctrId", 6102L);
        GroupConsultInDetailActivity detail = start(GroupConsultInDetailActivity.class, intent);
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the detail", () -> "待接受".equals(status.getText().toString()));
        Toolbar bar = (Toolbar) detail.findViewById(R.id.wellebexToolBar);
        // The refuse item opens a separate screen that asks for a reason.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.a1_referral_refuse_item, 0));
        GroupConsultRefuseActivity refuse = start(GroupConsultRefuseActivity.class, shadowOf(detail).getNextStartedActivity());
        Toolbar refuseBar = (Toolbar) refuse.findViewById(R.id.wellebexToolBar);
        refuseBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // An empty reason only shows this toast and keeps the screen open.
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.refuseReasonEdit)).setText("时间冲突");
        refuseBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // The screen finishes after the server has taken the refusal.
        waitFor("the refusal", refuse::isFinishing);
        // The detail updates to 已拒绝 without being restarted.
        waitFor("the refused detail", () -> "已拒绝".equals(status.getText().toString()));
        // After a refusal, the bottom button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.inDetailSubmitText).getVisibility());
    }

    @Test
    public void theMedicalRecordIsFilledThroughItsEditorsAndSubmittedToThePayStep() throws Exception {
        String token = logIn(SEED_PHONE);
        // Starts from a fresh draft to 赵医生, so this test does not depend on the seed tickets.
        ReferralMedicalRecordActivity record = start(ReferralMedicalRecordActivity.class, referralDraft());
        CustomRadioGroupView critical = (CustomRadioGroupView) record.findViewById(R.id.criticalLevelRadioGroup);
        CustomRadioGroupView expiry = (CustomRadioGroupView) record.findViewById(R.id.expiryDateRadioGroup);
        // Both radio groups are filled from server dictionaries. The assertions need their options
        // to exist.
        waitFor("the dictionaries", () -> critical.getChildCount() > 0 && expiry.getChildCount() > 0);
        TextView submit = (TextView) record.findViewById(R.id.medicalRecordNextStepText);
        click(submit);
        // Validation runs in this order: diagnosis, condition, reason and critical level,
        // validity. Each toast below confirms that the step before it was met.
        assertEquals("请添加诊断", ShadowToast.getTextOfLatestToast());

        // The diagnosis picker answers with the chosen diagnoses.
        click(record.findViewById(R.id.diagnosisContainer));
        pickDiagnosis(record, "原发性高血压");
        click(submit);
        assertEquals("请填写病情描述", ShadowToast.getTextOfLatestToast());

        // The condition goes through the common editor.
        click(record.findViewById(R.id.conditionContainer));
        // Popping the for-result entry keeps the request intent for receiveResult.
        ShadowActivity.IntentForResult toEdit = shadowOf(record).getNextStartedActivityForResult();
        ReferralCommonEditActivity edit = start(ReferralCommonEditActivity.class, toEdit.intent);
        Toolbar editBar = (Toolbar) edit.findViewById(R.id.wellebexToolBar);
        // The save item is disabled while the editor is empty.
        assertFalse(editBar.getMenu().findItem(R.id.wellebex_save_item).isEnabled());
        ((EditText) edit.findViewById(R.id.commonEdit)).setText("胸闷加重三天");
        editBar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // Saving finishes the editor without a server call, so no wait is needed.
        assertTrue(edit.isFinishing());
        shadowOf(record).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("胸闷加重三天", ((TextView) record.findViewById(R.id.conditionTxt)).getText().toString());

        // Tapping the reason row opens its wheel only once the reasons have loaded, so the test
        // waits for them.
        waitFor("the reasons", () -> MainScreenTestSupport.hasItems(record, "reasonSysParamList")); // the reason wheel opens only then
        click(record.findViewById(R.id.reasonLayout));
        // The reason wheel is confirmed with the item it opens on.
        clickInLatestDialog(R.id.dialog_common_confirm);
        // findViewWithTag compares with equals, so the autoboxed Integer 0 matches an option whose
        // tag is the Integer 0, taken here as the first level.
        click(critical.findViewWithTag(0));
        click(submit);
        assertEquals("请选择转诊单有效期", ShadowToast.getTextOfLatestToast());
        click(expiry.findViewWithTag(0));
        // The submit creates the order and starts the pay step. submitToPay drains older intents
        // first.
        submitToPay(record, submit);
        JSONObject row = MainScreenTestSupport.post("referral.getOutList", "page=1&pageSize=20", token).getJSONArray("list").getJSONObject(0);
        assertEquals("待支付", row.getString("statusDesc"));
        assertEquals("胸闷加重三天", row.getString("conditionDesc"));
        // The diagnosis is stored by its ICD name.
        assertEquals("原发性高血压", row.getJSONArray("diagnosis").getJSONObject(0).getString("icdName"));
    }

    @Test
    public void anOutgoingReferralWaitingForItsFeeOffersThePayCodeAndCanBeCancelled() {
        // Ticket 7001 waits for its fee.
        ReferralOutDetailActivity detail = start(ReferralOutDetailActivity.class, new Intent().putExtra("rtId", 7001L));
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the detail", () -> "待支付".equals(status.getText().toString()));
        assertEquals("张三", ((TextView) detail.findViewById(R.id.patNameTxt)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.toHosTxt)).getText().toString().contains("赵医生"));
        // The unpaid line carries the fee in two decimals.
        assertEquals("未支付（50.00元）", ((TextView) detail.findViewById(R.id.payStatusText)).getText().toString());
        click(detail.findViewById(R.id.referralPayStatusLayout));
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReferralPayCodeActivity.class.getName(), toPay.getComponent().getClassName());
        // The pay screen receives the ticket's order as a parcelable OrderTicketRes, with id 9001.
        assertEquals(9001L, (long) ((OrderTicketRes) toPay.getParcelableExtra("orderTicket")).getOrderId());

        Toolbar bar = (Toolbar) detail.findViewById(R.id.wellebexToolBar);
        // The cancel item exists while the fee is unpaid.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.a1_cancel_item, 0));
        // Cancelling asks for confirmation first.
        clickInLatestDialog(R.id.md_button_positive);
        waitFor("the cancel", () -> "已取消".equals(status.getText().toString()));
        // A cancelled ticket offers no toolbar actions.
        assertEquals(0, bar.getMenu().size());
        // The pay row loses its arrow, so it no longer looks tappable.
        assertEquals(View.GONE, detail.findViewById(R.id.payStatusRightArrowImage).getVisibility());
    }

    @Test
    public void theConsultationRecordIsFilledAndSubmittedToThePayStep() throws Exception {
        String token = logIn(SEED_PHONE);
        // Starts from a fresh consultation draft inviting 赵医生.
        GroupConsultMedicalRecordActivity record = start(GroupConsultMedicalRecordActivity.class, consultDraft());
        CustomRadioGroupView expiry = (CustomRadioGroupView) record.findViewById(R.id.expiryDateRadioGroup);
        // Only the validity options come from the server here. The waits on the other screens
        // happen inside the helpers.
        waitFor("the validities", () -> expiry.getChildCount() > 0);
        TextView submit = (TextView) record.findViewById(R.id.medicalRecordNextStepText);

        click(record.findViewById(R.id.diagnosisContainer));
        pickDiagnosis(record, "原发性高血压");
        // Each field gets a distinct text built from its view id, so the server row can show which
        // field went where. For example, the purpose stores the text made from
        // consultTargetLayout's id.
        for (int id : new int[]{R.id.conditionContainer, R.id.consultTargetLayout}) {
            click(record.findViewById(id));
            // editText reads the for-result intent the tap just queued.
            editText(record, "内容" + id);
        }
        click(submit);
        // With diagnosis, condition and purpose filled, the missing validity is the last check.
        assertEquals("请选择会诊有效期", ShadowToast.getTextOfLatestToast());
        click(expiry.findViewWithTag(0));
        Intent toPay = submitToPay(record, submit);
        // The pay step keeps the consultation source, 2001.
        assertEquals(2001, toPay.getIntExtra("source", 0));
        JSONObject row = MainScreenTestSupport.post("groupconsult.getOutList", "page=1&pageSize=20", token).getJSONArray("list").getJSONObject(0);
        assertEquals("待支付", row.getString("statusDesc"));
        // The consultation purpose comes from the consultTargetLayout field.
        assertEquals("内容" + R.id.consultTargetLayout, row.getString("purpose"));
    }

    @Test
    public void aStartedConsultationShowsItsExpertsAndOpensTheRoomOnceAccepted() throws Exception {
        // Consultation 6001 was started by this doctor and is waiting for its expert.
        GroupConsultOutDetailActivity detail = start(GroupConsultOutDetailActivity.class, new Intent().putExtra("ctId", 6001L));
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the detail", () -> "待接受".equals(status.getText().toString()));
        assertEquals("赵医生", ((TextView) detail.findViewById(R.id.doctorNameText)).getText().toString());
        // The room button is hidden until the expert accepts.
        assertEquals(View.GONE, detail.findViewById(R.id.outDetailSubmitText).getVisibility());
        click(detail.findViewById(R.id.doctorLayout));
        GroupConsultDocListActivity doctors = start(GroupConsultDocListActivity.class, shadowOf(detail).getNextStartedActivity());
        // The expert list screen shows a count header and the invited doctors.
        assertEquals("共1位会诊医生", ((TextView) doctors.findViewById(R.id.groupConsultDoctorSelectText)).getText().toString());
        ListView list = (ListView) doctors.findViewById(R.id.groupConsultDoctorListView);
        assertEquals("赵医生", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.doctor_name_text)).getText().toString());

        // The invited expert accepts in their own app; the server's push tells this one.
        MainScreenTestSupport.imLogIn();
        // The expert's own token, so the acceptance happens as that expert.
        String expert = MainScreenTestSupport.post("user.getAccessToken", "phone=13800000003&password=abc12345", null).getString("accessToken");
        // A code of "0" is the success code the server returns for the acceptance.
        assertEquals("0", answer("groupconsult.accept", "ctId=6001&ctrId=6101", expert).getString("code"));
        // The status changes from the push alone, without any tap on this screen.
        waitFor("the running consultation", () -> "会诊中".equals(status.getText().toString()));
        TextView room = (TextView) detail.findViewById(R.id.outDetailSubmitText);
        // After acceptance, the room button is shown with this label.
        assertEquals("进入会诊室", room.getText().toString());
    }

    @Test
    public void theDoctorListIsFilteredByTheTickedConsultationSections() {
        ConsultationDocListActivity doctors = start(ConsultationDocListActivity.class);
        // The list's unfiltered rows are loaded first, so the later empty state comes from the
        // filter.
        ListView list = waitForRows(doctors, R.id.consultDocListView);
        click(doctors.findViewById(R.id.consultSectText));
        // The section screen is started for a result, and its entry is popped to answer it below.
        ShadowActivity.IntentForResult toSections = shadowOf(doctors).getNextStartedActivityForResult();
        ConsultSectionListActivity sections = start(ConsultSectionListActivity.class, toSections.intent);
        Toolbar bar = (Toolbar) sections.findViewById(R.id.wellebexToolBar);
        ListView children = (ListView) sections.findViewById(R.id.sectChildList);
        // The sections load from the server.
        waitFor("the sections", () -> children.getAdapter().getCount() > 0);
        // Submit stays disabled until a section is ticked.
        assertFalse(bar.getMenu().findItem(R.id.a1_submit_item).isEnabled());
        View first = children.getAdapter().getView(0, null, children);
        assertEquals("心血管内科", ((TextView) first.findViewById(R.id.consult_section_name)).getText().toString());
        // Clicking the inflated first row ticks its section.
        click(first);
        assertTrue(bar.getMenu().findItem(R.id.a1_submit_item).isEnabled());
        bar.getMenu().performIdentifierAction(R.id.a1_submit_item, 0);
        // Submitting finishes the section screen with the choice in its result.
        assertTrue(sections.isFinishing());

        // Delivers the chosen section to the doctor list, which reloads with it.
        shadowOf(doctors).receiveResult(toSections.intent, Activity.RESULT_OK, shadowOf(sections).getResultIntent());
        // The chosen section's name replaces the header text.
        assertEquals("心血管内科", ((TextView) doctors.findViewById(R.id.consultSectText)).getText().toString());
        // Only the seed doctor works there, and no one picks themself.
        waitFor("the filtered list", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
    }

    @Test
    public void theDoctorListIsFilteredByTheChosenHospital() {
        ConsultationDocListActivity doctors = start(ConsultationDocListActivity.class);
        ListView list = waitForRows(doctors, R.id.consultDocListView);
        click(doctors.findViewById(R.id.consultHosText));
        // The hospital list is started for a result, like the section list.
        ShadowActivity.IntentForResult toHospitals = shadowOf(doctors).getNextStartedActivityForResult();
        ReferralHosListActivity hospitals = start(ReferralHosListActivity.class, toHospitals.intent);
        ListView rows = (ListView) hospitals.findViewById(R.id.hosLvList);
        // Exactly two hospitals are seeded.
        waitFor("the hospitals", () -> rows.getAdapter().getCount() == 2);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("杭州市第一人民医院", ((TextView) first.findViewById(R.id.itemTvHosName)).getText().toString());
        // A tap on a hospital chooses it and finishes the screen.
        click(first);
        assertTrue(hospitals.isFinishing());

        shadowOf(doctors).receiveResult(toHospitals.intent, Activity.RESULT_OK, shadowOf(hospitals).getResultIntent());
        // The header shows the chosen hospital.
        assertEquals("杭州市第一人民医院", ((TextView) doctors.findViewById(R.id.consultHosText)).getText().toString());
        // 赵医生 works in the other hospital.
        waitFor("the filtered list", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
    }

    @Test
    public void theSectionAndHospitalPickersThatFailedAreReloadedByATapOnTheirFailView() {
        ReferralOutListActivity out = start(ReferralOutListActivity.class);
        // The add item of the outgoing list opens the doctor list.
        MainScreenTestSupport.menu(out, R.id.wellebex_add_item);
        ConsultationDocListActivity doctors = next(out, ConsultationDocListActivity.class);
        waitForRows(doctors, R.id.consultDocListView);
        // Same retry path for the section picker as for the hospital picker below.
        ConsultSectionListActivity sections = retriedAfterFailing(doctors, R.id.consultSectText, ConsultSectionListActivity.class, R.id.consultSectionContent);
        ListView children = (ListView) sections.findViewById(R.id.sectChildList);
        // isShown confirms that the list, not the fail view, is visible once data has loaded.
        waitFor("the sections", () -> children.isShown() && children.getAdapter().getCount() > 0);
        assertEquals("心血管内科", ((TextView) children.getAdapter().getView(0, null, children).findViewById(R.id.consult_section_name)).getText().toString());

        // The doctor list is reused for both pickers. The server is back up between them, and
        // retriedAfterFailing takes it down again.
        ReferralHosListActivity hospitals = retriedAfterFailing(doctors, R.id.consultHosText, ReferralHosListActivity.class, R.id.a1_referral_hos_list_page_content);
        ListView rows = (ListView) hospitals.findViewById(R.id.hosLvList);
        // Exactly two hospitals appear after the retry.
        waitFor("the hospitals", () -> rows.isShown() && rows.getAdapter().getCount() == 2);
        assertEquals("杭州市第一人民医院", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.itemTvHosName)).getText().toString());
    }

    /** The picker that the doctor list's header opens with the server down, once a tap on its fail view retried with the server back. */
    private static <T extends Activity> T retriedAfterFailing(Activity doctors, int header, Class<T> type, int content) {
        // The server goes down before the tap, so the picker's first load fails.
        serverDown(true);
        click(doctors.findViewById(header));
        T picker = next(doctors, type);
        // The fail view is searched inside the picker's content container, so the match is the
        // view of that content area.
        View fail = picker.findViewById(content).findViewById(R.id.wellebexBaseFailView);
        // Waits until the failed load has shown the fail view.
        waitFor("the fail view", fail::isShown);
        // The server must be back before the retry tap, or the retry fails as well.
        serverDown(false);
        // Returns without waiting: the caller waits for the reloaded rows.
        click(fail);
        return picker;
    }

    @Test
    public void anIncomingReferralIsRefusedWithAReasonFromTheReplyMenu() {
        Intent intent = new Intent().putExtra("rrId", 8002L).putExtra("rtId", 7002L);
        ReferralInDetailActivity detail = start(ReferralInDetailActivity.class, intent);
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the detail", () -> "待接诊".equals(status.getText().toString()));
        Toolbar bar = (Toolbar) detail.findViewById(R.id.wellebexToolBar);
        // The refuse item opens a popup of reasons instead of a screen.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.a1_referral_refuse_item, 0));
        // The popup is tracked by the application's shadow and appears once the reasons have
        // loaded.
        waitFor("the reasons", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Each child of the popup's content view is one reason.
        android.view.ViewGroup reasons = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        assertEquals("床位已满", ((TextView) reasons.getChildAt(0)).getText().toString());
        click(reasons.getChildAt(0));
        waitFor("the refusal", () -> "已拒绝".equals(status.getText().toString()));
        // After the refusal, the detail shows the refuse section with the chosen reason.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.refuseContainer).getVisibility());
        assertEquals("床位已满", ((TextView) detail.findViewById(R.id.refuseReasonDetailTxt)).getText().toString());
        // A refused ticket offers no toolbar actions.
        assertEquals(0, bar.getMenu().size());
    }

    @Test
    public void thePatientOfAnUnsentReferralIsEditedFromItsDetail() {
        // Ticket 7001 has not been sent yet, so its patient can still be edited.
        ReferralOutDetailActivity detail = start(ReferralOutDetailActivity.class, new Intent().putExtra("rtId", 7001L));
        TextView name = (TextView) detail.findViewById(R.id.patNameTxt);
        waitFor("the detail", () -> "张三".equals(name.getText().toString()));
        click(detail.findViewById(R.id.patInfoContainer));
        // Tapping the patient block opens the editor with the current data.
        ReferralPatInfoActivity edit = start(ReferralPatInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        EditText nameEdit = (EditText) edit.findViewById(R.id.patNameEt);
        assertEquals("张三", nameEdit.getText().toString());
        // The age is shown with the 岁 suffix.
        assertEquals("45岁", ((TextView) edit.findViewById(R.id.patAgeTxt)).getText().toString());
        Toolbar bar = (Toolbar) edit.findViewById(R.id.wellebexToolBar);
        ((EditText) edit.findViewById(R.id.patPhoneEt)).setText("1390000");
        bar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // The toast confirms that the save stopped at the phone check.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.patPhoneEt)).setText("13900000008");
        nameEdit.setText("张三丰");
        bar.getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // The editor finishes after the server saves the change.
        waitFor("the save", edit::isFinishing);
        // The detail shows the new name without being restarted.
        waitFor("the new name", () -> "张三丰".equals(name.getText().toString()));
    }

    @Test
    public void anExpertAcceptsTheInvitationOnItsDetailAndWritesTheOpinionThatThenIsReadOnly() throws Exception {
        String token = logIn(SEED_PHONE);
        GroupConsultInListActivity in = start(GroupConsultInListActivity.class);
        // Row 0 of the invited list is consultation 6002 with invitation 6102, as queried at the
        // end.
        GroupConsultInDetailActivity detail = openRow(in, waitForRows(in, R.id.groupConsultInListView), 0, GroupConsultInDetailActivity.class);
        TextView status = (TextView) detail.findViewById(R.id.statusTxt);
        waitFor("the detail", () -> "待接受".equals(status.getText().toString()));
        click(detail.findViewById(R.id.inDetailSubmitText));
        clickInLatestDialog(R.id.md_button_positive);
        waitFor("the acceptance", () -> "会诊中".equals(status.getText().toString()));
        Toolbar bar = (Toolbar) detail.findViewById(R.id.wellebexToolBar);
        // The opinion item is offered only after acceptance.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.a1_referral_opinion_item, 0));
        ConsultOpinionReportActivity opinion = start(ConsultOpinionReportActivity.class, shadowOf(detail).getNextStartedActivity());
        View submit = opinion.findViewById(R.id.subBtn);
        // The submit button appears only after the permission to write has been checked.
        waitFor("the permission", () -> submit.getVisibility() == View.VISIBLE);
        EditText text = (EditText) opinion.findViewById(R.id.consOpinionReportEv);
        text.setText("建议手法复位后康复训练");
        click(submit);
        // The opinion needs a diagnosis before it can be submitted.
        assertEquals("请添加诊断", ShadowToast.getTextOfLatestToast());
        click(opinion.findViewById(R.id.firstDiagnosisLayout));
        // The diagnosis picker returns its choice to the opinion screen through the same
        // pickDiagnosis helper.
        pickDiagnosis(opinion, "原发性高血压");
        waitFor("the tip", () -> "意见提交后不能修改，建议转诊时请选择接收人".equals(shown(opinion, R.id.opinionTipText)));
        // recommending a referral asks for its receiver first: one of the consultation's experts
        click(opinion.findViewById(R.id.opinionCheckLayout));
        // Waits for the receiver dialog specifically, since the latest dialog may still be an
        // earlier one without a contact list.
        waitFor("the receivers", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_list) != null);
        ListView receivers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_list);
        // Each receiver is shown as hospital and doctor.
        assertEquals("杭州市第一人民医院 王医生", ((TextView) receivers.getAdapter().getView(0, null, receivers).findViewById(R.id.contactItemText)).getText().toString());
        receivers.performItemClick(receivers, 0, 0);
        // Picking a receiver ticks the recommendation box.
        assertTrue(((CheckBox) opinion.findViewById(R.id.opinionCheckBox)).isChecked());
        click(submit);
        // The submit asks for confirmation, since the opinion cannot be changed afterwards.
        clickInLatestDialog(R.id.md_button_positive);
        // After the submit, the opinion text becomes read-only.
        waitFor("the read-only opinion", () -> !text.isEnabled());
        assertEquals("建议手法复位后康复训练", text.getText().toString());
        // Reads back what the server stored for invitation 6102.
        JSONObject sent = answer("groupconsult.getOpinion", "ctId=6002&ctrId=6102", token).getJSONObject("data");
        assertTrue(sent.getBooleanValue("recommendReferral"));
        // The receiver is doctor 20001, 王医生, as on the profile test.
        assertEquals(20001L, sent.getLongValue("receiveDocId"));
        assertEquals("王医生", sent.getString("receiveDocName"));
        // The bottom bar disappears once the opinion has been sent.
        assertEquals(View.GONE, opinion.findViewById(R.id.acceptBottomLayout).getVisibility());

    }

    @Test
    public void anOpinionRecommendingAReferralSendsItToTheReceiverAndBothDetailsShowTheOpinion() throws Exception {
        // 赵医生's two consultations with me as their expert: 6002 waits for me to accept it, 6004 runs
        String[][] opinions = {{"刘芳", "建议手法复位后康复训练", "原发性高血压"}, {"周九", "加用二甲双胍", "2型糖尿病"}};
        // Consultation 6002 needs accepting first, while 6004 is already running.
        GroupConsultInListActivity consultations = start(GroupConsultInListActivity.class);
        ListView rows = waitForRows(consultations, R.id.groupConsultInListView);
        for (int row = 0; row < 2; row++) {
            String[] written = opinions[row];
            GroupConsultInDetailActivity consultation = openRow(consultations, rows, row, GroupConsultInDetailActivity.class);
            // Waits until the status has loaded at all, then branches on it.
            waitFor("the detail", () -> !shown(consultation, R.id.statusTxt).isEmpty());
            // Only the invitation that still waits gets accepted, so both rows reach the running
            // state.
            if ("待接受".equals(shown(consultation, R.id.statusTxt))) {
                click(consultation.findViewById(R.id.inDetailSubmitText));
                clickInLatestDialog(R.id.md_button_positive);
            }
            waitFor("the running consultation", () -> "会诊中".equals(shown(consultation, R.id.statusTxt)));
            assertTrue(((Toolbar) consultation.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.a1_referral_opinion_item, 0));
            ConsultOpinionReportActivity opinion = start(ConsultOpinionReportActivity.class, shadowOf(consultation).getNextStartedActivity());
            // The submit button appears only after the permission check.
            waitFor("the permission", () -> opinion.findViewById(R.id.subBtn).getVisibility() == View.VISIBLE);
            ((EditText) opinion.findViewById(R.id.consOpinionReportEv)).setText(written[1]);
            click(opinion.findViewById(R.id.firstDiagnosisLayout));
            // Each row's diagnosis must be one of the server's common diseases.
            pickDiagnosis(opinion, written[2]);
            // 建议转诊 to the receiver picked in 选择接收人
            click(opinion.findViewById(R.id.opinionCheckLayout));
            waitFor("the receivers", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_list) != null);
            ListView receivers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_list);
            // The first receiver is this doctor.
            receivers.performItemClick(receivers, 0, 0);
            click(opinion.findViewById(R.id.subBtn));
            clickInLatestDialog(R.id.md_button_positive);
            // The opinion becomes read-only once it is accepted by the server.
            waitFor("the read-only opinion", () -> !opinion.findViewById(R.id.consOpinionReportEv).isEnabled());

            // the receiver (me) finds the referral on top of the incoming list, its detail with the opinion
            ReferralInListActivity in = start(ReferralInListActivity.class);
            // The newest referral heads the list, so row 0 is the one just created.
            ReferralInDetailActivity detail = openRow(in, waitForRows(in, R.id.inListLv), 0, ReferralInDetailActivity.class);
            waitFor("the receipt", () -> detail.findViewById(R.id.consultReceiptLayout).isShown());
            assertEquals(written[0], shown(detail, R.id.patNameTxt));
            // The from line ends with the sponsor, 赵医生.
            assertTrue(shown(detail, R.id.fromHosText).endsWith("赵医生"));
            assertEquals(written[1], shown(detail, R.id.consultOpinionText));
            assertTrue(PrescriptionJobsTest.tag(detail, R.id.consultDiagnosisTcv, written[2]).isShown());
        }

        // the sponsor 赵医生 finds both in his outgoing list, newest first, their details with the opinion and its author
        logIn("13800000003");
        ReferralOutListActivity out = start(ReferralOutListActivity.class);
        ListView outRows = waitForRows(out, R.id.outListLv);
        for (int row = 0; row < 2; row++) {
            // Newest first: outgoing row 0 is the second opinion written, 周九, hence 1 - row.
            String[] written = opinions[1 - row];
            ReferralOutDetailActivity detail = openRow(out, outRows, row, ReferralOutDetailActivity.class);
            waitFor("the receipt", () -> detail.findViewById(R.id.consultReceiptLayout).isShown());
            assertEquals(written[0], shown(detail, R.id.patNameTxt));
            // The author is shown by hospital and doctor name.
            assertEquals("杭州市第一人民医院", shown(detail, R.id.consultHosText));
            assertEquals("王医生", shown(detail, R.id.consultDocNameText));
            assertEquals(written[1], shown(detail, R.id.consultOpinionText));
            assertTrue(PrescriptionJobsTest.tag(detail, R.id.consultDiagnosisTcv, written[2]).isShown());
        }
    }

    @Test
    public void theOtherSideOfAReferralIsCalledFromTheContactList() {
        // Ticket 7002's receipt 8002, with patient 刘芳.
        ReferralInDetailActivity detail = start(ReferralInDetailActivity.class, new Intent().putExtra("rrId", 8002L).putExtra("rtId", 7002L));
        waitFor("the detail", () -> "刘芳".equals(((TextView) detail.findViewById(R.id.patNameTxt)).getText().toString()));
        click(detail.findViewById(R.id.telContainer));
        ListView numbers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_list);
        // Two numbers are offered: the patient's and the referral service's.
        assertEquals(2, numbers.getAdapter().getCount());
        assertEquals("患者 刘芳 13900000002", ((TextView) numbers.getAdapter().getView(0, null, numbers).findViewById(R.id.contactItemText)).getText().toString());
        // Position 1 is the referral service line.
        numbers.performItemClick(numbers, 1, 1);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The app opens the dialer with the number filled in, rather than calling directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is dialed with its dashes removed.
        assertEquals("tel:4008005678", dial.getDataString());
    }

    @Test
    public void aDoctorsProfileOffersTheConsultationOnlyWhenTheDoctorOpenedIt() {
        // Doctor 20003, 赵医生, has opened consultation.
        ReferralDocDetailActivity open = start(ReferralDocDetailActivity.class, new Intent().putExtra("docId", 20003L).putExtra("docName", "赵医生"));
        // The profile is complete once the section name has loaded.
        waitFor("the profile", () -> ((TextView) open.findViewById(R.id.docSectName)).getText().length() > 0);
        assertEquals("赵医生", ((TextView) open.findViewById(R.id.docNameText)).getText().toString());
        // The consultation entry is shown because this doctor has opened it.
        assertEquals(View.VISIBLE, open.findViewById(R.id.docGroupConsultLayout).getVisibility());
        click(open.findViewById(R.id.docLlIntroductionMore));
        // The more link opens the full introduction, with the doctor's name as the title.
        ReferralDocDescriptionActivity more = start(ReferralDocDescriptionActivity.class, shadowOf(open).getNextStartedActivity());
        assertEquals("骨科主任。", ((TextView) more.findViewById(R.id.docTvDescription)).getText().toString());
        assertEquals("赵医生", ((Toolbar) more.findViewById(R.id.wellebexToolBar)).getTitle().toString());

        // 王医生 has not opened referrals or consultations; without the bottom the profile still shows.
        ReferralDocDetailActivity closed = start(ReferralDocDetailActivity.class, new Intent().putExtra("docId", 20001L)
                .putExtra("docName", "王医生").putExtra("showBottom", false));
        waitFor("the profile", () -> ((TextView) closed.findViewById(R.id.docSectName)).getText().length() > 0);
        // The consultation entry is hidden for a doctor who has not opened it.
        assertEquals(View.GONE, closed.findViewById(R.id.docGroupConsultLayout).getVisibility());
        assertTrue(closed.findViewById(R.id.docNameText).isShown());
        // The referral button is not shown, but the profile itself still is.
        assertFalse(closed.findViewById(R.id.docLlInitiateReferral).isShown());
        click(closed.findViewById(R.id.docLlIntroductionMore));
        more = start(ReferralDocDescriptionActivity.class, shadowOf(closed).getNextStartedActivity());
        // The introduction screen shows this doctor's own text.
        assertEquals("从事内科临床工作十年。", ((TextView) more.findViewById(R.id.docTvDescription)).getText().toString());
    }

    @Test
    public void theReferralGuideOpensAsAWebPageFromTheMedicalRecord() {
        // The guide link sits on the referral record screen, so a fresh draft is created first.
        ReferralMedicalRecordActivity record = start(ReferralMedicalRecordActivity.class, referralDraft());
        click(record.findViewById(R.id.referralGuideText));
        // Opening the guide may wait on the server, so the test waits for the started activity.
        waitFor("the guide page", () -> shadowOf(record).peekNextStartedActivity() != null);
        Intent guide = shadowOf(record).getNextStartedActivity();
        assertEquals(com.wellebex.bridge.activity.a1.CustomWebActivity.class.getName(), guide.getComponent().getClassName());
        // The guide is a page served by the stub server, passed as bizUrl.
        assertEquals(StubServer.baseUrl() + "/files/referral_guide.html", guide.getStringExtra("bizUrl"));
        // The web screen's title travels as bizTitle.
        assertEquals("转诊指南", guide.getStringExtra("bizTitle"));
    }
}
